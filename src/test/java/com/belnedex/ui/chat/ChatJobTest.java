package com.belnedex.ui.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.AnimationDrawable;
import android.text.Spanned;
import android.text.style.ImageSpan;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import com.belnedex.test.GameRun;
import com.belnedex.uc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Chat in a channel, with an expression. */
@RunWith(RobolectricTestRunner.class)
public class ChatJobTest {

	/**
	 * The chat paw opens the chat; a line typed with an expression and sent in the school channel shows in the history
	 * under the school icon with the expression drawn; Close leaves it in the HUD's preview; opened again, the chat is
	 * back on the world channel and shows the line once (the server keeps it, the client what it heard).
	 */
	@Test
	public void aLineWithAnExpressionSaidInTheSchoolChannelShowsInTheHistoryAndThePreview() throws Exception {
		GameRun.enterWorld("Kai");
		GameRun.click(R.id.chatpapaw);
		GameRun.click(R.id.chat_chanel);
		GameRun.click(R.id.school_chanel);
		assertEquals("School", GameRun.text(R.id.chat_chanel));
		GameRun.type(R.id.chat_bar, "Hello all ");
		EditText input = (EditText) GameRun.find(R.id.chat_bar);
		input.setSelection(input.length());
		GameRun.click(R.id.chat_select);
		GameRun.click(R.id.chat_choice_expression);
		GridView expressions = (GridView) ((ViewGroup) GameRun.find(R.id.chat_page_expressionBoard)).getChildAt(0);
		GameRun.tap(expressions.getChildAt(1));
		assertEquals("Hello all &001", GameRun.text(R.id.chat_bar));

		GameRun.click(R.id.chat_send);
		Spanned line = (Spanned) GameRun.waitText("[Kai]Hello all ", 5000).getText();
		ImageSpan[] icons = line.getSpans(0, line.length(), ImageSpan.class);
		assertEquals(2, icons.length);
		assertEquals(R.drawable.schoolchannel, shadowOf(icons[0].getDrawable()).getCreatedFromResId());
		assertEquals("&001", line.subSequence(line.getSpanStart(icons[1]), line.getSpanEnd(icons[1])).toString());
		assertTrue(icons[1].getDrawable() instanceof AnimationDrawable);
		assertEquals("", GameRun.text(R.id.chat_bar));

		GameRun.click(R.id.chat_close);
		assertNull(GameRun.find(R.id.chatlist));
		assertTrue(GameRun.text(R.id.content1).endsWith("[Kai]Hello all &001"));

		GameRun.click(R.id.chatpapaw);
		GameRun.idle(1000);
		assertEquals("World", GameRun.text(R.id.chat_chanel));
		ListView history = (ListView) GameRun.find(R.id.chatlist);
		assertEquals(1, history.getCount());
		assertNotNull(GameRun.findText("[Kai]Hello all "));
	}
}
