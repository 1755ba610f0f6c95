/*
 * Static string helpers: a mission-name lookup, file base names, literal replace and split without
 * regular expressions, nested splitting, and byte-length, blank, digit and display-width checks.
 * The three final strings are read from resources through ContextUtil when the class loads, so
 * that context must exist before any member is used. splitNested builds on split; the other
 * methods stand alone.
 */
package com.belnedex.utils;

import android.annotation.SuppressLint;

import com.belnedex.uc.R;

import java.io.UnsupportedEncodingException;
import java.util.Vector;

/**
 * 字符串工具，游戏中<br>
 * 一切与字符操作相关的功能<br>
 */
@SuppressLint("DefaultLocale")
public final class StringUtils {
    public static final String replaceString = ContextUtil.getInstance().getResources().getString(R.string.ts_replacestring);
    public static final String replaceStringDebug = ContextUtil.getInstance().getResources().getString(R.string.ts_replacestring_debug);
    public static final String warningDebug = ContextUtil.getInstance().getResources().getString(R.string.ts_warnning_debug);
    public static String allowedChars = " 0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ-=[];,./~!@#$%^&*()+_{}:|<>?'\\\"æøåÆØÅäöüÄÖÜßåäöÅÄÖÑñ";

	/**
	 * Only types 2 and 5 have names; any other value gives an empty string.
	 */
	public static String getMissionName(int type)
	{
		String name = "";
		switch (type)
		{
		case 2:
			name = ContextUtil.getInstance().getResources().getString(R.string.ts_mission_chuanwen);
			break;
		case 5:
			name = ContextUtil.getInstance().getResources().getString(R.string.ts_mission_gang);
			break;
		}
		return name;	
	}
	public static String getBaseName(String fileName) {
		String baseName = fileName;
		// With no '.' the name is returned unchanged, path included.
		if(fileName.lastIndexOf(".") != -1)
		{
			// A dot counts only after the last separator: "img/hero.png" gives "hero" but "a.b/c"
			// gives "c".
			if(fileName.lastIndexOf("/") != -1)
			{
				//File name with path
				baseName = fileName.substring(fileName.lastIndexOf("/") != -1? fileName.lastIndexOf("/")+1:0, fileName.lastIndexOf(".") > fileName.lastIndexOf("/") ? fileName.lastIndexOf(".") : fileName.length());
			}
			else if(fileName.lastIndexOf("\\") != -1)
			{
				baseName = fileName.substring(fileName.lastIndexOf("\\") != -1? fileName.lastIndexOf("\\")+1:0, fileName.lastIndexOf(".") > fileName.lastIndexOf("\\") ? fileName.lastIndexOf(".") : fileName.length());
			}
			else 
			{
				//Just a plain filename
				baseName = fileName.substring(0, fileName.lastIndexOf("."));
			}
		}
		return baseName;
	}
	public final static String replaceAll(String orig,String f,String t)
	{
		String line = null;
		if(orig == null)
		{
			return line;
		}
		if(t == null)
		{
			return orig;
		}
		// The replacement is literal and left to right: replaceAll("a-b-c", "-", "+") gives
		// "a+b+c".
		line = orig;
		if(orig.indexOf(f, 0)>=0)
		{
			char[] c = orig.toCharArray();
			char[] targetChar = t.toCharArray();
			int flen = f.length();			
			StringBuffer line2 = new StringBuffer(c.length);
			line2.append(c,0, orig.indexOf(f, 0)).append(targetChar);
			int pos = orig.indexOf(f, 0)+flen;
			int temp =0;
			// pos is already past the first match, so later matches can't be at index 0; with an
			// empty f the loop stops at once and t is only prepended.
			while((temp = orig.indexOf(f,pos))>0)
			{
				line2.append(c,pos, temp-pos).append(targetChar);
				pos = temp+flen;
			}
			line2.append(c,pos, c.length-pos);
			line = line2.toString();
		}
		return line;
	}

	public static String[] split(String original, String separator) { 
		Vector nodes = new Vector(); 
		//记录第一个分隔符的开始位置 
		int index = original.indexOf(separator); 
		//记录上一个分隔符之后的位置
		int lastIndex = 0; 
		// Consecutive or trailing separators yield empty pieces: split("a,,b,", ",") gives "a",
		// "", "b", "". With no separator the whole string is the single piece.
		while (index<original.length() && index != -1) { 
			//复制两个分隔符中间的字符串
			String onePiece = original.substring(lastIndex, index); 
			nodes.addElement(onePiece); 
			//移动记录的位置
			lastIndex = index + separator.length();
			// 查找下一个分隔符
			index = original.indexOf(separator, index + separator.length()); 
		} 
		String lastPiece = original.substring(lastIndex); 
		nodes.addElement(lastPiece); 
		String[] result = new String[nodes.size()]; 
		
		for (int i = 0; i < nodes.size(); i++) { 
			result[i] = (String) nodes.elementAt(i); 
		} 
		return result; 
	} 
	
	/**
	 * 获取字节数
	 * @param  charset 编码类型
	 * @param  str 字符串
	 * @return 指定字符串在指定编码下的字节数
	 */
	public static int getByteLength(String charset, String str) {
		int length = 0;
		if (str != null && str.length() != 0) {
			try {
				// An unsupported charset is printed and gives 0, as null or empty input does; "中"
				// in UTF-8 counts 3.
				length = str.getBytes(charset).length;
			} catch (UnsupportedEncodingException e) {
				System.err.println(e.getMessage());
			}
		}
		return length;
	}

	/**
	 * 判断字符串是否为空
	 *
	 * @param  str 字符串
	 * @return 是则为true,否则为false
	 */
	public static boolean isBlank(String str) {
		return str == null || str.length() == 0 || str.trim().equals("");
	}

	/**
	 * 对指定字符串进行二次分割
	 * @param original        原字符串
	 * @param separator       第一次分隔符
	 * @param subseparator    第二次分隔符
	 * @return 双重分割后的字符串数组
	 */
	public static String[] splitNested(String original, String separator, String subseparator) {
		String[] strResult = null;
		try {
			String[] strArr = split(original, separator);
			// There are two slots per piece, so "1:2;3:4" gives 1, 2, 3, 4. A piece without the
			// subseparator leaves a trailing null, and a piece holding it twice overruns the
			// array; that error is caught and logged, and the partly filled array is returned.
			strResult = new String[strArr.length * 2];
			int count = 0;
			for (int i = 0; i < strArr.length; i++) {
				String[] strArr2 = split(strArr[i], subseparator);
				for (int j = 0; j < strArr2.length; j++) {
					strResult[count++] = strArr2[j];
				}
			}
			return strResult;
		} catch (Exception ex) {
			ex.printStackTrace();
			LogUtil.debug("GameLog", "StringUtils Line:425");
		}
		return strResult;
	}

	/**
	 * 判断一个字符串是否为数值,是返回true,否则返回false
	 *
	 * @param str 字符串
	 */
	public static boolean isNumeric(String str) {
		// An empty string gives true, and Character.isDigit also accepts non-ASCII digits.
		for (int i = str.length(); --i >= 0; ) {
			if (!Character.isDigit(str.charAt(i))) {
				return false;
			}
		}
		return true;
	}

    /**
     * 获取显示宽度,字母和数字宽度为1,一个汉字的宽度为2
     *
     * @param str 字符串
     */
    public static int getDisplayWidth(String str) {
        int length = str.length();
        int width = 0;
        for (int i = 0; i < length; i++) {
            // 编码大于255的字符宽度计为2
            width += (str.codePointAt(i) > 255 ? 2 : 1);
        }
        // 扣除代理对多计的宽度
		width -= (str.length() - str.codePointCount(0, length)) * 2;
		return width;
	}

}
