/*
 * ImageView that passes a GIF stream or byte array to a GifDecoder, which it creates on first use
 * and starts, then reacts to the decoder through onFrame. In COVER mode, message 1 shows the first
 * frame. Message -1 builds an AnimationDrawable of all frames, or shows the first frame when there
 * is only one. In WAIT_FINISH mode, only message -1 acts, and it builds the animation. Bitmap and
 * animation updates are posted through the context cast to Activity, so any other context fails
 * with ClassCastException.
 */
package com.belnedex.lib.gif;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;

public class GifView extends ImageView implements FrameListener {
	private GifDecoder decoder = null;
	private Context context = null;
	private PlayMode drawMode = PlayMode.COVER;
	
	AnimationDrawable animation = null;

	public GifView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GifView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
	}

	private void buildAnimation() {
		animation = new AnimationDrawable();
		animation.setOneShot(false);
		// Calls nextFrame as many times as getFrameCount reports, giving each frame its own delay.
		// The looping animation is then started on the UI thread.
		for (int i = 0; i < decoder.getFrameCount(); i++) {
			GifFrame frame = decoder.nextFrame();
			BitmapDrawable bm = new BitmapDrawable(frame.bitmap);
			animation.addFrame(bm, frame.delay);
		}

		((Activity) context).runOnUiThread(new StartAnimationTask(this));
	}

	/**
	 * 在UI线程中显示图片
	 */
    private void showBitmap(Bitmap bitmap) {
    	((Activity) context).runOnUiThread(new SetBitmapTask(this, bitmap));
    }

	private void setGifDecoderImage(InputStream is) {
		if (decoder == null) {
			decoder = new GifDecoder(this);
		}
		decoder.setSource(is);
		decoder.start();
	}

	private void setGifDecoderImage(byte[] data) {
		if (decoder == null) {
			decoder = new GifDecoder(this);
		}
		decoder.setSource(data);
		decoder.start();
	}

	@Override
	public final void onFrame(boolean success, int msg) {
		if (success) {
			if (decoder != null) {
				switch (drawMode) {
				case COVER:
					if (msg == 1)
						showBitmap(decoder.getFirstFrame());
					else if (msg == -1) {
						if (decoder.getFrameCount() > 1)
							buildAnimation();
						else
							showBitmap(decoder.getFirstFrame());
					}

					break;
				case WAIT_FINISH:
					if (msg == -1)
						buildAnimation();
					break;
				}
			} else {
				Log.e("gif", "parse error");
			}
		} else {
			Log.e("gif", "parse error");
		}
	}

	@Override
    protected Parcelable onSaveInstanceState() {
    	super.onSaveInstanceState();
    	// Releases the decoder whenever state is saved, and returns null so no view state is kept.
    	if (decoder != null)
            decoder.release();
    	return null;
    }

    public void setGifImage(final int resId) {
        setGifDecoderImage(getResources().openRawResource(resId));
    }

    public void setGifImage(final InputStream is) {
        setGifDecoderImage(is);
    }

    public void setGifImage(byte[] data) {
        setGifDecoderImage(data);
    }

    public void setGifImageType(PlayMode type) {
        // The mode only changes before the first image is set, because setting an image creates
        // the decoder.
        if (decoder == null)
            drawMode = type;
    }


}
