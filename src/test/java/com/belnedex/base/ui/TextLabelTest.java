package com.belnedex.base.ui;

import static org.junit.Assert.assertEquals;

import com.belnedex.base.texture.Font;
import com.belnedex.base.texture.TextBatch;
import com.belnedex.game.base.DeviceInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The world's name labels: a label centred on its point is drawn there frame after frame. */
@RunWith(RobolectricTestRunner.class)
public class TextLabelTest {

	@Test
	public void aCentredLabelDrawnAgainStaysOnItsPoint() {
		DeviceInfo.scaleX = 1;
		DeviceInfo.scaleY = 1;
		TextLabel label = new TextLabel("Mill", 100, 50, new Font(-1, 0, 20));
		label.align = 4;
		int left = label.getLeft();
		TextBatch batch = new TextBatch();
		label.draw(batch);
		label.draw(batch);
		assertEquals(100, label.x);
		assertEquals(50, label.y);
		assertEquals(left, label.getLeft());
	}
}
