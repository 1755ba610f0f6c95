/*
 * Holds attribute id tables. Each int[] lists the attribute ids of one view type, and the int
 * constants after it give the position of each attribute within that array. For example,
 * CTextView_Gradient_Angle = 2 selects the third of CTextView's five ids, and every single-entry
 * array uses position 0.
 */
package com.belnedex.res;

public final class StyleableIds {

    public static final int[] AbstractItem = { 0x7f010005 };
    public static final int AbstractItem_tag = 0;

    public static final int[] AbstractView = { 0x7f010007 };
    public static final int AbstractView_loc = 0;

    public static final int[] CTextView = { 0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 0x7f010004 };
    public static final int CTextView_Gradient_StartColor = 0;
    public static final int CTextView_Gradient_EndColor = 1;
    public static final int CTextView_Gradient_Angle = 2;
    public static final int CTextView_BK_BG = 3;
    public static final int CTextView_BK_TEXT = 4;

    public static final int[] Gallery = { 0x0101004c };
    public static final int Gallery_android_galleryItemBackground = 0;

    public static final int[] PictureView = { 0x7f010006 };
    public static final int PictureView_angle = 0;
}
