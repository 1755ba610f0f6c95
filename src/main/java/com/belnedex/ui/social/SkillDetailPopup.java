/*
 * Shows a full-screen popup with one skill's details and a button to learn or upgrade it. show
 * fills the views from the given skill and from next-level data read through GameDataReader,
 * coloring the costs against the stored coins, level and exp. A tap on the button goes to
 * SkillOperateListener, which sends learnRequest. On success SkillLearnCallback deducts coins and
 * posts SkillLevelUpTask, which calls show again with the new level's data. The listeners reach
 * back into this object's package-visible fields, such as skill, resultIcon and coins.
 */
package com.belnedex.ui.social;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.base.GameConfig;
import com.belnedex.game.config.ActionInfo;
import com.belnedex.game.model.pet.PetSkill;
import com.belnedex.game.data.GameDataReader;
import com.belnedex.markup.MarkupRenderer;
import com.belnedex.net.req.skill.SkillUpgradeReq;
import com.belnedex.uc.R;
import com.belnedex.ui.base.PopupWindowS;
import com.belnedex.utils.BitmapUtils;
import com.belnedex.utils.LogUtil;
import com.belnedex.utils.MessageUtils;
import com.belnedex.utils.NumberUtil;
import com.belnedex.utils.UiHelper;
import com.game.view.CButton;
import com.game.view.TouchGuard;

public final class SkillDetailPopup {

	private Context context;
	/**
	 * Skill shown now; show sets it and SkillDetailDismissListener clears it to null.
	 */
	PetSkill skill;

	PopupWindowS popup;
	private View rootview, close;

	private Bitmap iconBitmap;
	ImageView skillIcon;
	private TextView name, rangeType, lv, nuqi, description, costExp,
			costCoin, myCost, nextLv;
	private CButton operate;
	ImageView resultIcon;
	private ImageView type;
	private TextView jiange;

	/**
	 * Player holdings that show and SkillOperateListener compare costs against; this class only
	 * reads them, while SkillLearnCallback subtracts spent coins.
	 */
	long coins;
	int level;
	long exp;

	/**
	 * One request object per popup; its callback holds this popup, so responses update the same
	 * instance.
	 */
	SkillUpgradeReq learnRequest;

	/**
	 * Inflates the layout once, sets up a full-screen popup that does not take focus, and looks up
	 * every view that show later fills.
	 */
	public SkillDetailPopup(Context context) {
		this.context = context;

		this.popup = new PopupWindowS(context);

		this.rootview = (ViewGroup) LayoutInflater.from(context).inflate(
				R.layout.roleskill_detailslayout, null, true);
		rootview.setVisibility(View.VISIBLE);
		this.popup.setContentView(rootview);
		this.popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
		this.popup.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
		this.popup.setAnimationStyle(PopupWindowS.ANIMATION_STYLE);
		this.popup.setBackgroundDrawable(new BitmapDrawable(context.getResources()));
		rootview.setOnTouchListener(new TouchGuard());
		this.popup.setFocusable(false);
		this.popup.setOnDismissListener(new SkillDetailDismissListener(this));

		close = rootview.findViewById(R.id.roleskill_detail_close);
		close.setOnTouchListener(new TouchGuard());
		close.setOnClickListener(new SkillDetailCloseListener(this));

		skillIcon = (ImageView) rootview
				.findViewById(R.id.roleskill_detail_icon);
		name = (TextView) rootview.findViewById(R.id.roleskill_detail_name);
		rangeType = (TextView) rootview
				.findViewById(R.id.roleskill_detail_rangetype);
		type = (ImageView) rootview.findViewById(R.id.roleskill_detail_type);
		lv = (TextView) rootview.findViewById(R.id.roleskill_detail_lv);
		nuqi = (TextView) rootview.findViewById(R.id.roleskill_detail_nuqi);
		jiange = (TextView) rootview.findViewById(R.id.roleskill_detail_jiange);
		description = (TextView) rootview
				.findViewById(R.id.roleskill_detail_description);
		costExp = (TextView) rootview
				.findViewById(R.id.roleskill_detail_costexp);
		nextLv = (TextView) rootview.findViewById(R.id.roleskill_detail_nextlv);
		operate = (CButton) rootview.findViewById(R.id.roleskill_detail_operate);
		costCoin = (TextView) rootview
				.findViewById(R.id.roleskill_detail_costcoin);
		myCost = (TextView) rootview.findViewById(R.id.roleskill_detail_mycost);
		resultIcon = (ImageView) rootview
				.findViewById(R.id.roleskill_detail_result);

		learnRequest = new SkillUpgradeReq(new SkillLearnCallback(this));
	}

	/**
	 * Calls dismiss only while the popup is showing, so a second call does nothing.
	 */
	@SuppressWarnings("deprecation")
	public final void dismiss() {
		if (this.popup.isShowing()) {
			this.popup.dismiss();
		}
	}

	/**
	 * Fills every view for the given skill and opens the popup if it is closed; calling it again
	 * while open refreshes it in place.
	 */
	@SuppressWarnings("deprecation")
	public final void show(PetSkill skill) {

		// A null skill only shows a toast, and the previous skill field stays unchanged.
		if (skill == null) {
			MessageUtils.showToast(R.string.roleskill_null);
		} else {
			this.skill = skill;

			int id = this.skill.id;
			int level = this.skill.level;
			PetSkill target = null;

			GameDataReader loader = new GameDataReader();
			ActionInfo info = loader.loadSkillInfo(id);
			// below level 20 the next level's data is loaded, otherwise a placeholder is used
			if (level < 20) {
				target = loader.loadSkillDetailInfo(id, level + 1);
			} else {
				// Only the level and next level are set on the placeholder; any other field keeps its default.
				target = new PetSkill();
				target.level = 1000;
				target.nextLevel = 1000;
			}

			// The reader is closed before any view work, so every data read must come before this
			// line.
			loader.close();

			// With no action info the method only logs, and the popup is not shown, although
			// this.skill has already been replaced.
			if (info == null) {
				Log.e(this.getClass().getName(),
						"SkillSpecificInfo is null! id=" + id);
			} else {
				this.iconBitmap = BitmapUtils.loadDensityBitmap(info
						.getIconFileName());
				if (this.iconBitmap == null) {
					this.iconBitmap = BitmapUtils.loadDensityBitmap("g0.jpg");
				}
				GameConfig.setQualityStyle(this.skill.star, this.skillIcon,
						this.name, this.iconBitmap);
				this.name.setText(this.skill.name);
				this.rangeType.setText(UiHelper
						.getRangeTypeStringRes(this.skill.rangeType));
				// Type 1 and any unknown type show the physical icon; only type 2 shows the magic
				// icon.
				int resId = R.drawable.physicattack;
				switch (this.skill.type) {
				case 1:
					resId = R.drawable.physicattack;
					break;
				case 2:
					resId = R.drawable.magicattack;
					break;
				default:
					break;
				}
				this.type.setImageResource(resId);
				// An unlearned skill (level 0) shows the level of the loaded level-1 data;
				// otherwise it shows its own level.
				this.lv.setText(Html.fromHtml(String.format(context
						.getString(R.string.roleskill_skilllv), level == 0 ? target.level
						: this.skill.level)));
				this.nuqi.setText(Html.fromHtml(String.format(
						context.getString(R.string.roleskill_costnuqi), this.skill.consumable)));
				// A gap of 0 uses the no-interval text instead of formatting the number.
				String txt = this.skill.gap == 0 ? context
						.getString(R.string.roleskill_jiangenull) : String.format(
						this.context.getString(R.string.roleskill_jiange),
						this.skill.gap);
				this.jiange.setText(Html.fromHtml(txt));
				this.description.setText(MarkupRenderer
						.toSpannable(this.skill.description));
				String costexp = null;
				String costcoin = null;
				// Three cases: learned and below 20 show the upgrade label with the next level's
				// costs; level 20 or above shows the full-level label; level 0 shows the study
				// label. The last two use the skill's own costs.
				if (level > 0) {
					if (level < 20) {
						// 未满级
						this.operate.setText(R.string.fail_fight_layout_showbutton2);
						costexp = NumberUtil.formatCount(target.costExp);
						costcoin = NumberUtil.formatCount(target.costCoin);
					} else {
						this.operate.setText(R.string.roleskill_fulllv);
						costexp = NumberUtil.formatCount(this.skill.costExp);
						costcoin = NumberUtil.formatCount(this.skill.costCoin);
					}
				} else {
					this.operate.setText(R.string.skill_study);
					costexp = NumberUtil.formatCount(this.skill.costExp);
					costcoin = NumberUtil.formatCount(this.skill.costCoin);
				}

				// The value 1000 comes only from the placeholder built at level 20 or above, and
				// it selects the full-level text.
				if (target.nextLevel != 1000) {
					this.nextLv.setText(target.nextLevel
							+ this.context.getString(R.string.ts_level));
				} else {
					this.nextLv.setText(R.string.roleskill_fulllv);
				}

				// Colors compare the skill's own costs, not target's: for example, costCoin 500
				// against coins 300 gives red, and 300 against 500 gives green.
				int colorcoin = this.skill.costCoin > this.coins ? Color.rgb(255,
						0, 0) : Color.rgb(0, 255, 0);
				int colorexp = this.skill.costExp > this.exp ? Color
						.rgb(255, 0, 0) : Color.rgb(0, 255, 0);
				// A placeholder nextLevel of 1000 is red unless level is at least 1000.
				int colornextlv = target.nextLevel > this.level ? Color.rgb(255, 0,
						0) : Color.rgb(0, 255, 0);
				LogUtil.error(this, "nextLV == " + target.nextLevel + "; myLV == "
						+ this.level);
				this.costCoin.setTextColor(colorcoin);
				this.costExp.setTextColor(colorexp);
				this.nextLv.setTextColor(colornextlv);
				this.costExp.setText(costexp);
				LogUtil.error(this, "costExp == " + costexp);
				this.costCoin.setText(costcoin);
				this.myCost.setText(NumberUtil.formatCount(this.coins));
				// A new listener is set on each show, and it reads this.skill at tap time.
				this.operate.setOnClickListener(new SkillOperateListener(this));
				// Only a level shortfall or an exp shortfall disables the button; a coin shortfall
				// still allows a tap, which SkillOperateListener turns into the purchase guide.
				if (target.nextLevel > this.level || this.skill.costExp > this.exp) {
					this.operate.setBackgroundDrawable(BitmapUtils.desaturate(context
							.getResources().getDrawable(R.drawable.lbn), 0));
					this.operate.setClickable(false);
				} else {
					this.operate.setBackgroundResource(R.drawable.longbtnselector);
					this.operate.setClickable(true);
				}

				if (!this.popup.isShowing()) {
					this.popup.showAtLocation(GameActivity.instance.mainView, Gravity.CENTER, 0,
							0);
				}
			}
		}
	}
}
