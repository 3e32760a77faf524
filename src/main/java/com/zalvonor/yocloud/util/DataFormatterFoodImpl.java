/*
 * Builds the print lines for a food ticket: a head block, the order code between separator lines,
 * one line per product unit with its add-ons and remark, the print time, and a footer block. The
 * head and footer builders, getAttach, addContent and converStr come from DataFormatterImplParent.
 */
package com.zalvonor.yocloud.util;

import com.zalvonor.yocloud.bean.OrderBean;
import com.zalvonor.yocloud.bean.ProductAttachBean;
import com.zalvonor.yocloud.bean.ProductBean;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DataFormatterFoodImpl extends DataFormatterImplParent implements DataFormatter {


	@Override
	public List<String> getPrintContent(String lang, OrderBean order, String billType, String voucherName, PageWidth pageWith)
			throws Exception {
		// Lines here use subSplitWidth, which is 32 or 48 characters depending on the printer
		// type, rather than textWidth.
		int textWidth = pageWith.getSubSplitWidth();
		List<String> content = new ArrayList<String>();
		// A null order yields an empty list rather than an error.
		if (order == null) {
			return content;
		}

		new DecimalFormat("0.00");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		
		// 头部
		this.addFoodHead(content, lang, order, textWidth);
		
		content.add(PrintUtils.getSplit('=', textWidth));
		String orderCode = converStr(order.getOrderCode());
		// 订单号
		addContent(content, ResourceCulture.getString(lang, "orderCode") + "：" + orderCode);
		
		content.add(PrintUtils.getSplit('-', textWidth));
		List<ProductBean> productList = order.getProductList();
		//货品列表

		for (ProductBean product : productList) {
			String prodName = product.getProdAliasName();
			
			Integer qty = product.getQty();
			List<ProductAttachBean> attachs = product.getAttachList();
			//若货品数量大于1，则根据该数量展开货品名
			for(int i=0;i<qty;i++){
				List<ProductAttachBean> attachBeans=getAttach(attachs,i+1);
				if(attachBeans!=null&&attachBeans.size()>0){
				//创建货品-备注描述
				String prodName_desc=prodName+"(";
				String desc_remark="";
				//拼接货品 及 备注描述
				for(int j=0;attachBeans!=null&&j<attachBeans.size();j++){
					ProductAttachBean attach=attachBeans.get(j);
					// Attachments with a positive quantity are joined as "name ×qty" inside the
					// parentheses. The others supply the remark, and the last such one wins.
					if(attach.getAttachQty()!=null&&attach.getAttachQty()>0){
						String s=attach.getAttachName()+" ×"+attach.getAttachQty();
						if(prodName_desc.equals(prodName+"(")){
							prodName_desc=prodName_desc+s;
						}else{
							prodName_desc=prodName_desc+","+s;
						}
					}else{
						desc_remark=attach.getRemark();
					}
				}
				// For example, Rice with Egg ×2, Sauce ×1 and the remark "no onion" prints
				// #PRODUCT_NAME_NORMAL#Rice(Egg ×2,Sauce ×1)no onion. With only a remark, it
				// prints Rice followed directly by the remark.
				addContent(content, "#PRODUCT_NAME_NORMAL#"+(prodName_desc.equals(prodName+"(")?prodName:prodName_desc+")")+desc_remark);
				}else{
					addContent(content, "#PRODUCT_NAME_NORMAL#"+prodName);
				}
			}
		}
		addContent(content, " ");
		content.add(PrintUtils.getSplit('-', textWidth));
		addContent(content, " ");
		//打印时间
		addContent(content, ResourceCulture.getString(lang, "printDate") + ":" + sdf.format(new Date()));
		addContent(content, " ");
		
		//封底
		addFoodFooter(content, lang, order, textWidth);

		return content;

	}

	
}
