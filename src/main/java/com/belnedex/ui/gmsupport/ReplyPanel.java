package com.belnedex.ui.gmsupport;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belnedex.game.base.GameState;
import com.belnedex.game.feedback.Feedback;
import com.belnedex.net.req.item.ItemRewardCodeReq;
import com.belnedex.net.req.item.ItemRewardListReq;
import com.belnedex.ui.base.PopupPanel;
import com.game.view.CButton;
import com.game.view.CTextView;
import com.game.view.ToggleTask;

import java.util.ArrayList;

/**
 * Shows one question's reply thread and a form to add a reply. The static fields hold the most
 * recently built panel until cleanup.
 */
public final class ReplyPanel extends ToggleTask
{
	String replyText = "";

	Context context;

	View view;

	GmQuestionPanel parent;

	CTextView titleText;

	CButton backButton;

	CButton deleteButton;

	TextView titleLabel;

	CButton closeButton;

	RelativeLayout listLayout;

	ListView replyList;

	CButton sendButton;

	EditText replyInput;

	TextView replyCounter;

	RelativeLayout formLayout;

	public static PopupPanel screen;

	public Feedback question;

	ArrayList replies;

	ItemRewardListReq detailRequest;

	ItemRewardCodeReq replyRequest;

	public static ReplyPanel instance;

	public ReplyPanel(View view, Context context, GmQuestionPanel parent)
	{
		this.context = context;

		// Each new panel replaces the static instance.
		instance = this;

		this.view = view;

		this.parent = parent;
	}

	/**
	 * Hides the shared static screen. screen must be set before this is called.
	 */
	public static void cleanup()
	{
		screen.requestHide();

		instance = null;

		System.gc();
	}

	final void loadDetail()
	{
		// question must be set first. Its id is unboxed to an int.
		detailRequest.sendReplyList(GameState.cachedIdA, GameState.cachedNameB, question.id.intValue());
	}

	@Override
	public final void onStarted()
	{
	}

	@Override
	public final void onRun()
	{
	}

	@Override
	public final void onStop()
	{
	}

	/**
	 * super.open() runs ToggleTask's version. The popup is shown only if it is not already
	 * showing.
	 */
	public final void dismiss()
	{
		super.open();

		if (!screen.popupWindow.isShowing()) screen.requestShow();
	}
}
