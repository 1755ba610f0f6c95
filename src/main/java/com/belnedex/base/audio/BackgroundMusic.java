/*
 * Plays one looping background track from the music directory through a single MediaPlayer. play()
 * rebuilds the player only when the requested path differs from the last one, then restarts it
 * from the start. pause() sets the paused flag that resume() requires, and release() frees the
 * player and restores the initial state. play, pause and resume do nothing while
 * DeviceInfo.disableEffects is set.
 */
package com.belnedex.base.audio;

import android.media.MediaPlayer;

import com.belnedex.game.base.DeviceInfo;
import com.belnedex.game.data.PathConfig;
import com.belnedex.utils.LogUtil;

import java.io.File;

public final class BackgroundMusic {
    private float leftVolume;
    private float rightVolume;
    public boolean paused;
    private String currentPath;
    public MediaPlayer player;
	
    public BackgroundMusic() {
    	reset();
	}
	
	/**
	 * Returns a prepared player at the stored volume, or null when the file is missing or any
	 * setup step throws; in both failure cases the half-built player is released first.
	 */
	private MediaPlayer createPlayer(String path) {
		MediaPlayer mediaPlayer = null;
		try {
			mediaPlayer = new MediaPlayer();
			File file = new File(PathConfig.musicDir + path);
			if (!file.exists()) {
				LogUtil.error("StoneLog", PathConfig.musicDir + path + " >> 不存在");
				mediaPlayer.release();
				return null;
			}
			mediaPlayer.setDataSource(PathConfig.musicDir + path);
			mediaPlayer.prepare();
			mediaPlayer.setVolume(leftVolume, rightVolume);
		} catch (Exception e) {
			LogUtil.error("Bg_Music", "error: " + e.getMessage());
			if (mediaPlayer != null) {
				mediaPlayer.release();
			}
			mediaPlayer = null;
		}
		return mediaPlayer;
	}
	
	private void reset() {
		leftVolume = 0.5f;
		rightVolume = 0.5f;
		player = null;
		paused = false;
		currentPath = null;
	}
	
	public final  void stop() {
		if (player != null) {
			player.stop();
			paused = false;
		}
	}
	
	public final void play(String path) {
		if (!DeviceInfo.disableEffects) {
			if (currentPath != null) {
				if (!currentPath.equals(path)) {
					if (player != null) {
						player.release();
					}
					player = createPlayer(path);
					currentPath = path;
				}
			} else {
				player = createPlayer(path);
				currentPath = path;
			}
			if (player == null) {
				LogUtil.error("Bg_Music",
						"playBackgroundMusic: background media player is null");
			} else {
				// Stopping and preparing again puts the player back into a startable state whether
				// it was fresh, playing or stopped, so the same track restarts from zero.
				player.stop();
				player.setLooping(true);
				try {
					player.prepare();
					player.seekTo(0);
					player.start();
					paused = false;
				} catch (Exception e) {
					LogUtil.error("Bg_Music", "playBackgroundMusic: error state");
				}
			}
		}
	}
	
	public final void pause() {
		if (!DeviceInfo.disableEffects && player != null && player.isPlaying()) {
			player.pause();
			paused = true;
		}
	}

	public final void resume() {
		if (!DeviceInfo.disableEffects && player != null && paused) {
			player.start();
			paused = false;
		}
	}

	public final boolean isPlaying() {
		return player == null ? false : player.isPlaying();
	}

	public final void release() {
		if (player != null) {
			player.release();
		}
		reset();
	}
}
