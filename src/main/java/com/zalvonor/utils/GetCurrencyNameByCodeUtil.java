/*
 * Maps a currency code to its display string from resources. It compares the code with each
 * CurrencyCodeEnum constant's type code and resolves the matching constant's name resource through
 * the static BaseActivity.context.
 */
package com.zalvonor.utils;

import android.content.Context;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.constants.dim.CurrencyCodeEnum;

public class GetCurrencyNameByCodeUtil
{
	private void GetCurrencyNameByCodeUtil()
	{
		
	}
	/*********************************************************************************
	 METHOD
	 *********************************************************************************/
	public static String getNameByCode(String code)
	{
		// Returned unchanged for null, blank or unrecognised codes.
		String name = "";
		if(code!=null&&!code.trim().equals(""))
		{
			// BaseActivity.context must be set before a non-blank code is looked up, since
			// getString is called on it.
			Context context = BaseActivity.context;
			// The match is exact, case-sensitive and uses the untrimmed code, so a code with
			// surrounding spaces matches no constant.
			if(code.equals(CurrencyCodeEnum
					.CNY.getTypeCode()))
			{
				name = context.getString
						(CurrencyCodeEnum
							.CNY.getTypeNameResId());
			}
			else if(code.equals(CurrencyCodeEnum
					.MOP.getTypeCode()))
			{
				name = context.getString
						(CurrencyCodeEnum
							.MOP.getTypeNameResId());
			}
			else if(code.equals(CurrencyCodeEnum
					.HKD.getTypeCode()))
			{
				name = context.getString
						(CurrencyCodeEnum
							.HKD.getTypeNameResId());
			}
			else if(code.equals(CurrencyCodeEnum
					.TWD.getTypeCode()))
			{
				name = context.getString
						(CurrencyCodeEnum
							.TWD.getTypeNameResId());
			}
			else if(code.equals(CurrencyCodeEnum
					.MYR.getTypeCode()))
			{
				name = context.getString
						(CurrencyCodeEnum
							.MYR.getTypeNameResId());
			}
			else if(code.equals(CurrencyCodeEnum
					.USD.getTypeCode()))
			{
				name = context.getString
						(CurrencyCodeEnum
							.USD.getTypeNameResId());
			}		
		}
		return name;
	}	
}
