/*
 * Static helpers that turn game values into display resources: drawable ids for attack types,
 * colours and description text for pet quality and element, rows of digit images in a
 * LinearLayout, monster image file names and range-type string ids. Each mapping falls back to a
 * default for values outside its cases, and the string lookups read resources through
 * GameActivity.instance.
 */
package com.belnedex.utils;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belnedex.game.base.GameActivity;
import com.belnedex.game.model.pet.PetInfo;
import com.belnedex.uc.R;

public final class UiHelper {

    /**
     * 根据属性类型取得对应的资源图片
     */
    public static int getAttributeIcon(int atkType) {
        // allround is returned for 1 and for any value other than 2, 3 or 4.
        int resId = R.drawable.allround;
        switch (atkType) {
            case 2:
                resId = R.drawable.defense;
                break;
            case 3:
                resId = R.drawable.physicattack;
                break;
            case 4:
                resId = R.drawable.magicattack;
                break;
        }
        return resId;
    }

    /**
     * 宠物品质与类型描述
     */
    public static String getItemDescription(PetInfo  result) {
        // The text is built in four parts: the quality word, the ts_level string, the element
        // word, then the ts_pet string. GameActivity.instance must be non-null for these lookups.
        StringBuffer desc = new StringBuffer();
        switch(result.quality) {
            // 优秀
            case 1:
                desc.append(GameActivity.instance.getString(R.string.ts_ql_good));
                break;
            // 珍稀
            case 2:
                desc.append(GameActivity.instance.getString(R.string.ts_ql_better));
                break;
            // 稀世
            case 3:
                desc.append(GameActivity.instance.getString(R.string.ts_ql_epic));
                break;
            // 传说
            case 4:
                desc.append(GameActivity.instance.getString(R.string.ts_ql_legend));
                break;
            // 神话
            case 5:
                desc.append(GameActivity.instance.getString(R.string.ts_ql_god));
                break;
            // Quality 0, a negative quality or one above 5 uses the normal word.
            default:
                desc.append(GameActivity.instance.getString(R.string.ts_ql_normal));
                break;
        }

        desc.append(GameActivity.instance.getString(R.string.ts_level));


        switch(result.elementId) {
            // 全能兽
            case 1:
                desc.append(GameActivity.instance.getString(R.string.ts_type_all));
                break;
            // 防御兽
            case 2:
                desc.append(GameActivity.instance.getString(R.string.ts_type_defence));
                break;
            // 物理兽
            case 3:
                desc.append(GameActivity.instance.getString(R.string.ts_type_physics));
                break;
            // 魔法兽
            case 4:
                desc.append(GameActivity.instance.getString(R.string.ts_type_magical));
                break;
            // Any element outside 1 to 4 gets the same word as 1.
            default:
                desc.append(GameActivity.instance.getString(R.string.ts_type_all));
                break;
        }
        desc.append(GameActivity.instance.getString(R.string.ts_pet));

        return desc.toString();
    }

    /**
     * 以数字图片显示数值，非正数时显示四个最后一张图片
     */
    public static void setNumberImages(int number, LinearLayout imageLayout, int[] numberImg, Context context) {
        // Each decimal digit selects numberImg[digit], so numberImg needs an entry for every digit
        // that can appear. For 305, the layout gets numberImg[3], numberImg[0] and numberImg[5] in
        // that order.
        if (number > 0) {
            // Both branches clear the layout first, so digits from an earlier call never remain.
            imageLayout.removeAllViews();
            String numStr = "" + number;
            int[] levelNum = new int[numStr.length()];
            for (int i = 0; i < numStr.length(); i++) {
                levelNum[i] = Integer.parseInt(numStr.substring(i, i + 1));
                // One ImageView is created per digit with the given context and added from left to
                // right.
                ImageView tmp = new ImageView(context);
                tmp.setImageResource(numberImg[levelNum[i]]);
                imageLayout.addView(tmp);
            }
        } else {
            imageLayout.removeAllViews();
            for (int i = 0; i < 4; i++) {
                ImageView tmp = new ImageView(context);
                tmp.setImageResource(numberImg[numberImg.length - 1]);
                imageLayout.addView(tmp);
            }
        }
    }

    public static int getQualityColor(int quality) {
        // White is returned for quality 0 and for any value outside 1 to 5. The cases use the same
        // quality numbers as getItemDescription.
        int color = Color.rgb(255, 255, 255);
        switch (quality) {
            // 优秀
            case 1:
                color = Color.rgb(105, 235, 26);
                break;
            // 珍稀
            case 2:
                color = Color.rgb(0, 156, 255);
                break;
            // 稀世
            case 3:
                color = Color.rgb(156, 0, 255);
                break;
            // 传说
            case 4:
                color = Color.rgb(255, 100, 0);
                break;
            // 神话
            case 5:
                color = Color.rgb(255, 215, 0);
                break;
        }
        return color;
    }

    public static void setPositiveNumberImages(int number, LinearLayout imageLayout, int[] numberImg, Context context) {
        // Unlike setNumberImages, a zero or negative number leaves the layout and its current
        // children untouched.
        if (number > 0) {
            imageLayout.removeAllViews();
            String numStr = "" + number;
            int[] levelNum = new int[numStr.length()];
            for (int i = 0; i < numStr.length(); i++) {
                levelNum[i] = Integer.parseInt(numStr.substring(i, i + 1));
                ImageView tmp = new ImageView(context);
                tmp.setImageResource(numberImg[levelNum[i]]);
                imageLayout.addView(tmp);
            }
        }
    }

    /**
     * 按照怪物id得到图片的名称
     */
    public static String getMonsterImageName(int monsterId) {
        // An id of 12 gives M_12.png, and a negative id keeps its minus sign.
        return "M_" + monsterId + ".png";
    }


    public static int getRangeTypeStringRes(int type) {
        // rangetype1 covers 1 and any type other than 2 through 6.
        int p = (R.string.roleskill_rangetype1);
        switch (type) {
            case 2:
                p = (R.string.roleskill_rangetype2);
                break;
            case 3:
                p = (R.string.roleskill_rangetype3);
                break;
            case 4:
                p = (R.string.roleskill_rangetype4);
                break;
            case 5:
                p = (R.string.roleskill_rangetype5);
                break;
            case 6:
                p = (R.string.roleskill_rangetype6);
                break;
        }

        return p;
    }

}
