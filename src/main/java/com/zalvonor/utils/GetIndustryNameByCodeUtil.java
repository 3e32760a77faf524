/*
 * Maps an industry type code to its display string from resources. It checks the code against the
 * type codes of twelve PromotionRegistIndustryTypeEnum constants in turn and resolves the matched
 * constant's name resource through the static BaseActivity.context. Null, blank and unknown codes
 * produce an empty string.
 */
package com.zalvonor.utils;

import android.content.Context;

import com.zalvonor.base.BaseActivity;
import com.zalvonor.constants.dim.PromotionRegistIndustryTypeEnum;

public class GetIndustryNameByCodeUtil
{
	private void GetIndustryNameByCodeUtil()
	{
		
	}
	/*********************************************************************************
	 METHOD
	 *********************************************************************************/
	public static String getNameByCode(String typeCode)
	{
		String industryName = "";
		// trim is used only for the blank check; the comparisons below use the code as passed, so
		// surrounding spaces make it match nothing.
		if(typeCode!=null&&!typeCode.trim().equals(""))
		{
			// The context is read only for a non-blank code, so blank input returns before
			// BaseActivity.context is needed.
			Context context = BaseActivity.context;
			// Branches are checked top to bottom and the first match wins; if two constants shared
			// a type code, the earlier branch would decide the name.
			if(typeCode.equals(PromotionRegistIndustryTypeEnum
					.FashionShoes.getTypeCode()))
			{
				industryName = context.getString
						(PromotionRegistIndustryTypeEnum
							.FashionShoes.getTypeNameResId());
			}
			else if(typeCode.equals(PromotionRegistIndustryTypeEnum
					.Diet.getTypeCode()))
			{
				industryName = context.getString
						(PromotionRegistIndustryTypeEnum
							.Diet.getTypeNameResId());
			}
			else if(typeCode.equals(PromotionRegistIndustryTypeEnum
					.Hotel.getTypeCode()))
			{
				// Each branch takes the code and the name resource from the same constant, so a
				// new industry needs both an enum constant and its own branch here.
				industryName = context.getString(
						PromotionRegistIndustryTypeEnum
							.Hotel.getTypeNameResId());
			}
			else if(typeCode.equals(PromotionRegistIndustryTypeEnum
					.Transportation.getTypeCode()))
			{
				industryName = context.getString(
						PromotionRegistIndustryTypeEnum
						.Transportation.getTypeNameResId());
			}
			else if(typeCode.equals(PromotionRegistIndustryTypeEnum
					.CosmeticAndHealthCare.getTypeCode()))
			{
				industryName = context.getString(
						PromotionRegistIndustryTypeEnum
						.CosmeticAndHealthCare.getTypeNameResId());
			}
			else if(typeCode.equals(PromotionRegistIndustryTypeEnum
					.AudioAndElectricalAndGiftShop.getTypeCode()))
			{
				industryName = context.getString(
						PromotionRegistIndustryTypeEnum
						.AudioAndElectricalAndGiftShop.getTypeNameResId());
			}
			else if(typeCode.equals(PromotionRegistIndustryTypeEnum
					.WatchesAndJewellery.getTypeCode()))
			{
				industryName = context.getString(
						PromotionRegistIndustryTypeEnum
						.WatchesAndJewellery.getTypeNameResId());
			}
			else if(typeCode.equals(PromotionRegistIndustryTypeEnum
					.SupermarketAndRetails.getTypeCode()))
			{
				industryName = context.getString(
						PromotionRegistIndustryTypeEnum
						.SupermarketAndRetails.getTypeNameResId());
			}
			else if(typeCode.equals(PromotionRegistIndustryTypeEnum
					.Entertainment.getTypeCode()))
			{
				industryName = context.getString(
						PromotionRegistIndustryTypeEnum
						.Entertainment.getTypeNameResId());
			}
			else if(typeCode.equals(PromotionRegistIndustryTypeEnum
					.Others.getTypeCode()))
			{
				// Others is matched by its own type code like any other constant; it is not a
				// catch-all, so unknown codes still return the empty string.
				industryName = context.getString(
						PromotionRegistIndustryTypeEnum
						.Others.getTypeNameResId());
			}
			else if(typeCode.equals(PromotionRegistIndustryTypeEnum
					.Charity.getTypeCode()))
			{
				industryName = context.getString(
						PromotionRegistIndustryTypeEnum
						.Charity.getTypeNameResId());
			}
			else if(typeCode.equals(PromotionRegistIndustryTypeEnum
					.FlowerGift.getTypeCode()))
			{
				industryName = context.getString(
						PromotionRegistIndustryTypeEnum
						.FlowerGift.getTypeNameResId());
			}		
		}
		// Never null: it is either a resource string or the empty default.
		return industryName;
	}	
}
