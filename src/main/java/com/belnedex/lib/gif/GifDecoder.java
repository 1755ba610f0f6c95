/*
 * Decodes a GIF byte stream into a singly linked chain of full-canvas ARGB bitmaps when run,
 * either on a thread or called directly, after setSource. run parses the header and the global
 * color table, then loops over blocks. A graphic control extension sets dispose, transparency and
 * delay for the next image. Each image descriptor is LZW-decoded into pixels, composited by
 * setPixels onto the previous canvas and appended as a GifFrame. Callers walk the frames with
 * getFrame or the wrapping nextFrame, and release recycles every bitmap and closes the stream.
 */
package com.belnedex.lib.gif;

import android.graphics.Bitmap;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Gif解码器：按GIF87a/89a格式逐帧解码（LZW），帧以链表保存。
 * 作为线程启动时，第一帧就绪通知 onFrame(true, 1)，全部解码完通知 onFrame(true, -1)，出错通知 onFrame(false, -1)。
 */
public class GifDecoder extends Thread {
	private static final int MAX_STACK_SIZE = 4096;

	private FrameListener listener;
	private InputStream in;
	/**
	 * A sticky flag set by any short read, bad block, unknown introducer or missing color table;
	 * the block loop and readImage stop on it, and run reports its inverse.
	 */
	private boolean error;

	private int width;
	private int height;
	/**
	 * Stays null when the header flag is clear, and then a frame without its own table sets error.
	 */
	private int[] gct;

	private int[] act;
	private int ix, iy, iw, ih;
	private boolean interlace;

	/**
	 * A sub-block's size is a single byte, at most 255, so 256 bytes always hold one block.
	 */
	private byte[] block = new byte[256];
	private int blockSize;

	private int dispose;
	private int lastDispose;
	private boolean transparency;
	private int transIndex;
	private int delay;
	/**
	 * The rectangle and disposal of the previous frame, which setPixels clears or restores before
	 * drawing the next one.
	 */
	private int lastX, lastY, lastW, lastH;

	/**
	 * The last composed canvas, width * height pixels; each new frame starts from it.
	 */
	private int[] image;
	private int[] savedImage;
	private byte[] pixels;
	private short[] prefix;
	private byte[] suffix;
	private byte[] pixelStack;

	private GifFrame firstFrame;
	private GifFrame currentFrame;
	private int frameCount;

	public GifDecoder(FrameListener listener) {
		this.listener = listener;
	}

	public final void setSource(InputStream is) {
		in = is;
	}

	public final void setSource(byte[] data) {
		in = new ByteArrayInputStream(data);
	}

	@Override
	public void run() {
		readStream();
		if (listener != null) {
			listener.onFrame(!error, -1);
		}
	}

	public final int getFrameCount() {
		return frameCount;
	}

	public final Bitmap getFirstFrame() {
		return firstFrame == null ? null : firstFrame.bitmap;
	}

	public final GifFrame getFrame(int n) {
		GifFrame frame = firstFrame;
		// Follows n links: 0 or less gives the first frame, and an n past the end gives null.
		for (int i = 0; frame != null && i < n; i++) {
			frame = frame.next;
		}
		return frame;
	}

	/**
	 * 循环返回下一帧，最后一帧之后回到第一帧
	 */
	public final GifFrame nextFrame() {
		// Wraps to the first frame on the first call and after the last frame; with no frames it
		// returns null.
		if (currentFrame == null || currentFrame.next == null) {
			currentFrame = firstFrame;
		} else {
			currentFrame = currentFrame.next;
		}
		return currentFrame;
	}

	public final void release() {
		GifFrame frame = firstFrame;
		while (frame != null) {
			if (frame.bitmap != null && !frame.bitmap.isRecycled()) {
				frame.bitmap.recycle();
			}
			frame.bitmap = null;
			frame = frame.next;
		}
		firstFrame = null;
		currentFrame = null;
		frameCount = 0;
		image = null;
		savedImage = null;
		if (in != null) {
			try {
				in.close();
			} catch (IOException e) {
			}
			in = null;
		}
	}

	private void readStream() {
		if (in == null) {
			error = true;
			return;
		}
		StringBuilder id = new StringBuilder();
		// Reads the six signature and version bytes, but only the "GIF" prefix is checked.
		for (int i = 0; i < 6; i++) {
			id.append((char) read());
		}
		if (!id.toString().startsWith("GIF")) {
			error = true;
			return;
		}
		width = readShort();
		height = readShort();
		int packed = read();
		read(); // background color index
		read(); // pixel aspect ratio
		if ((packed & 0x80) != 0) {
			// The table size is 2 << (packed & 7); a field of 7 gives 256 entries and 0 gives 2.
			gct = readColorTable(2 << (packed & 7));
		}
		boolean done = false;
		// Because read() sets error at end of stream, a stream without the 0x3B trailer ends with
		// error set.
		while (!done && !error) {
			switch (read()) {
			case 0x2C:
				readImage();
				break;
			case 0x21:
				if (read() == 0xF9) {
					readGraphicControl();
				} else {
					// Any extension other than graphic control is skipped as a chain of
					// sub-blocks.
					skip();
				}
				break;
			case 0x3B:
				done = true;
				break;
			default:
				error = true;
				break;
			}
		}
	}

	private void readGraphicControl() {
		read(); // block size
		int packed = read();
		// Disposal method from bits 2 to 4 of the packed byte.
		dispose = (packed & 0x1c) >> 2;
		transparency = (packed & 1) != 0;
		// Delay is stored in hundredths of a second and converted to milliseconds; 5 becomes 50.
		delay = readShort() * 10;
		transIndex = read();
		read(); // block terminator
	}

	private void readImage() {
		ix = readShort();
		iy = readShort();
		iw = readShort();
		ih = readShort();
		int packed = read();
		interlace = (packed & 0x40) != 0;
		// A local color table, when present, takes the place of the global one for this frame
		// only.
		act = (packed & 0x80) != 0 ? readColorTable(2 << (packed & 7)) : gct;
		if (act == null) {
			error = true;
		}
		if (error) {
			return;
		}
		int save = 0;
		// The transparent index is set to 0 so setPixels leaves those pixels unchanged. It is
		// restored after decoding because act may be the shared global table.
		if (transparency) {
			save = act[transIndex];
			act[transIndex] = 0;
		}
		decodeImageData();
		// Consumes the rest of the data sub-blocks, including the zero terminator.
		skip();
		if (error) {
			return;
		}
		setPixels();
		Bitmap bitmap = Bitmap.createBitmap(image, width, height, Bitmap.Config.ARGB_8888);
		GifFrame frame = new GifFrame(bitmap, delay);
		if (firstFrame == null) {
			firstFrame = frame;
		} else {
			GifFrame last = firstFrame;
			while (last.next != null) {
				last = last.next;
			}
			last.next = frame;
		}
		frameCount++;
		if (transparency) {
			act[transIndex] = save;
		}
		// The graphic control values are reset so they apply only to the image that followed them.
		lastDispose = dispose;
		lastX = ix;
		lastY = iy;
		lastW = iw;
		lastH = ih;
		dispose = 0;
		transparency = false;
		delay = 0;
		if (frameCount == 1 && listener != null) {
			listener.onFrame(true, 1);
		}
	}

	/**
	 * 在上一帧画面上按处置方式叠加本帧像素
	 */
	private void setPixels() {
		int[] dest = new int[width * height];
		if (image != null) {
			// Disposal 3 starts from the canvas saved before the previous frame was drawn, and
			// disposal 2 clears that frame's rectangle; any other value keeps the previous frame.
			if (lastDispose == 3 && savedImage != null) {
				System.arraycopy(savedImage, 0, dest, 0, dest.length);
			} else {
				System.arraycopy(image, 0, dest, 0, dest.length);
			}
			// 处置方式2：上一帧区域恢复为透明
			if (lastDispose == 2) {
				for (int y = lastY; y < lastY + lastH && y < height; y++) {
					for (int x = lastX; x < lastX + lastW && x < width; x++) {
						dest[y * width + x] = 0;
					}
				}
			}
		}
		// Saves the canvas before this frame is drawn, so the next frame can go back to it.
		if (dispose == 3) {
			savedImage = dest.clone();
		}
		// Interlaced rows arrive in four passes: every 8th row from 0, every 8th from 4, every 4th
		// from 2, then every 2nd from 1. For ih = 5 the rows come in the order 0, 4, 2, 1, 3.
		int pass = 1;
		int inc = 8;
		int line = 0;
		for (int i = 0; i < ih; i++) {
			int row = i;
			if (interlace) {
				if (line >= ih) {
					pass++;
					switch (pass) {
					case 2:
						line = 4;
						break;
					case 3:
						line = 2;
						inc = 4;
						break;
					case 4:
						line = 1;
						inc = 2;
						break;
					}
				}
				row = line;
				line += inc;
			}
			row += iy;
			// Rows below the canvas and columns past its right edge are clipped.
			if (row >= height) {
				continue;
			}
			int sx = i * iw;
			for (int x = 0; x < iw && ix + x < width; x++) {
				int c = act[pixels[sx + x] & 0xff];
				// Every table entry is opaque, so only the transparent index yields 0 and leaves
				// the pixel below.
				if (c != 0) {
					dest[row * width + ix + x] = c;
				}
			}
		}
		image = dest;
	}

	/**
	 * LZW解码一帧的像素索引
	 */
	private void decodeImageData() {
		int npix = iw * ih;
		// The buffer is reused across frames and only grows.
		if (pixels == null || pixels.length < npix) {
			pixels = new byte[npix];
		}
		if (prefix == null) {
			prefix = new short[MAX_STACK_SIZE];
			suffix = new byte[MAX_STACK_SIZE];
			pixelStack = new byte[MAX_STACK_SIZE + 1];
		}
		int dataSize = read();
		// With a dataSize of 8, clear is 256, end is 257, the first free code is 258 and codes
		// start at 9 bits.
		int clear = 1 << dataSize;
		int endOfInfo = clear + 1;
		int available = clear + 2;
		int oldCode = -1;
		int codeSize = dataSize + 1;
		int codeMask = (1 << codeSize) - 1;
		for (int code = 0; code < clear; code++) {
			prefix[code] = 0;
			suffix[code] = (byte) code;
		}
		int datum = 0, bits = 0, count = 0, first = 0, top = 0, pi = 0, bi = 0;
		for (int i = 0; i < npix;) {
			if (top == 0) {
				// Bytes are added to datum least significant bit first until a whole code is
				// available.
				if (bits < codeSize) {
					if (count == 0) {
						count = readBlock();
						// When the data runs out, decoding stops and the loop after it fills the
						// remaining pixels with index 0.
						if (count <= 0) {
							break;
						}
						bi = 0;
					}
					datum += (block[bi] & 0xff) << bits;
					bits += 8;
					bi++;
					count--;
					continue;
				}
				int code = datum & codeMask;
				datum >>= codeSize;
				bits -= codeSize;
				// A code above the next free slot, or the end code, stops decoding.
				if (code > available || code == endOfInfo) {
					break;
				}
				if (code == clear) {
					codeSize = dataSize + 1;
					codeMask = (1 << codeSize) - 1;
					available = clear + 2;
					oldCode = -1;
					continue;
				}
				// The first code after a clear is emitted directly and becomes the previous code.
				if (oldCode == -1) {
					pixelStack[top++] = suffix[code];
					oldCode = code;
					first = code;
					continue;
				}
				int inCode = code;
				// The code is not in the table yet, so it expands to the previous string plus its
				// own first byte.
				if (code == available) {
					pixelStack[top++] = (byte) first;
					code = oldCode;
				}
				while (code > clear) {
					pixelStack[top++] = suffix[code];
					code = prefix[code];
				}
				first = suffix[code] & 0xff;
				pixelStack[top++] = (byte) first;
				// The table is capped at 4096 entries; once it is full, no entries are added and
				// the code size stops growing.
				if (available < MAX_STACK_SIZE) {
					prefix[available] = (short) oldCode;
					suffix[available] = (byte) first;
					available++;
					// The code width grows when the next free code reaches a power of two: with
					// 9-bit codes and a mask of 511, reaching 512 moves to 10 bits with a mask of
					// 1023.
					if ((available & codeMask) == 0 && available < MAX_STACK_SIZE) {
						codeSize++;
						codeMask += available;
					}
				}
				oldCode = inCode;
			}
			// Pops one pixel from the stack on each pass, so a long string is emitted over several
			// iterations.
			top--;
			pixels[pi++] = pixelStack[top];
			i++;
		}
		for (int i = pi; i < npix; i++) {
			pixels[i] = 0;
		}
	}

	private int[] readColorTable(int ncolors) {
		byte[] c = new byte[3 * ncolors];
		int n = 0;
		try {
			while (n < c.length) {
				int r = in.read(c, n, c.length - n);
				if (r < 0) {
					break;
				}
				n += r;
			}
		} catch (IOException e) {
		}
		// A truncated table sets error and returns null. Unused slots of the 256-entry table stay
		// 0, so an index past ncolors draws nothing.
		if (n < c.length) {
			error = true;
			return null;
		}
		int[] tab = new int[256];
		for (int i = 0, j = 0; i < ncolors; i++) {
			int r = c[j++] & 0xff;
			int g = c[j++] & 0xff;
			int b = c[j++] & 0xff;
			tab[i] = 0xff000000 | (r << 16) | (g << 8) | b;
		}
		return tab;
	}

	private int readBlock() {
		blockSize = read();
		int n = 0;
		if (blockSize > 0) {
			try {
				while (n < blockSize) {
					int r = in.read(block, n, blockSize - n);
					if (r < 0) {
						break;
					}
					n += r;
				}
			} catch (IOException e) {
			}
			if (n < blockSize) {
				error = true;
			}
		}
		// Returns the number of bytes actually read; the zero-size terminator returns 0.
		return n;
	}

	private void skip() {
		do {
			readBlock();
		} while (blockSize > 0 && !error);
	}

	private int read() {
		int b = 0;
		try {
			b = in.read();
		} catch (IOException e) {
			b = -1;
		}
		// At end of stream or on an IOException, read returns 0 and sets error, so callers carry
		// on with zeros until they check error.
		if (b < 0) {
			error = true;
			b = 0;
		}
		return b;
	}

	private int readShort() {
		// Little-endian: the low byte comes first.
		return read() | (read() << 8);
	}
}
