/*
 * Holds a term's Chinese translation and pinyin as a fixed pair, shown as the single child panel
 * of each term row.
 */
package com.ixnevex.learningChinese;

public class TermPinyin 
{
	private String translate_pinyin = "";
	private String translate = "";

	public TermPinyin(String translate, String translate_pinyin)
	{
		this.translate_pinyin = translate_pinyin;
		this.translate = translate;
	}
	
	public String getTranslatePinYin() { return translate_pinyin; }
	public String getTranslate() { return translate; }

}
