/*
 * Command-line check that builds one sample order and prints it as consumer ticket text. The order
 * holds a set meal whose single combo contains two configuration items, plus one plain product.
 * The ticket is rendered for simplified Chinese, the common driver and 80mm paper, then the
 * consumer string and the elapsed milliseconds are printed. Any exception is printed and
 * swallowed.
 */
package com.zalvonor.yocloud;

import com.zalvonor.yocloud.bean.OrderBean;
import com.zalvonor.yocloud.bean.ProductBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class Test {

	public static void main(String[] args) {

		try {

			String[] ipArr = new String[] { "192.168.1.176" };

			// Only the array length matters, since the body never reads ipArr[i]; one address
			// means one rendering.
			for (int i = 0; i < ipArr.length; i++) {

				OrderBean order = new OrderBean();

				String deskNo = "";
				String queueNo = "QUEUENO";
				String memberTel = "10000000000";

				String merchantName = "示例饭店";
				order.setSingleCut(true);
				order.setDeskNo(deskNo);
				order.setMerchantName(merchantName);
				order.setOrderCode("2014101700001");
				order.setQueueNo(queueNo);
				order.setMemberTel(memberTel);
				order.setTotalAmount(20000.00d);
				order.setTotalDiscAmount(0.00d);
				order.setTotalTaxAmount(0.00d);
				order.setTotalTaxAmount(0.00d);
				order.setRealAmount(100.00d);
				order.setServiceAmount(0.00d);
				order.setDiyDiscAmount(1000.00d);
				// Overrides the 100.00 set above because the last call wins, so the order's real
				// amount is 20000.00.
				order.setRealAmount(20000.00d);
				order.setCreateDate(new Date());
				order.setCreateBy("tester");
				order.setSingleCut(true);
				order.setTakeway(true);

				List<ProductBean> products = new ArrayList<ProductBean>();

				ProductBean tc = new ProductBean();

				tc.setProdName("商务套餐");
				tc.setProdAliasName("商务套餐");
				tc.setPrice(10.00d);
				tc.setRemark("(附加)");
				tc.setProdType(Yocloud.PRODTYPE_TC);
				tc.setQty(2);
				tc.setCut(true);
				// Nesting goes three levels: tc's pbList holds combo zh, and zh's pbList holds the
				// two CO items built below.
				List<ProductBean> zhs = new ArrayList<ProductBean>();
				ProductBean zh = new ProductBean();
				zh.setProdName("组合1");
				zh.setProdAliasName("组合1");
				zh.setPrice(10.00d);
				zh.setRemark("(附加)");
				zh.setQty(1);
				List<ProductBean> cos = new ArrayList<ProductBean>();
				ProductBean co = new ProductBean();
				co.setProdType(Yocloud.PRODTYPE_CO);
				co.setProdName("菠萝菠萝蜜菠萝菠萝蜜菠萝菠萝蜜菠萝菠萝蜜菠萝菠萝蜜");
				co.setProdAliasName("波羅蜜");
				co.setAmount(10000.00d);
				co.setPrice(10.00d);
				co.setOptAmt(0.00d);
				co.setQty(1);
				co.setDisc("$1.00");
				co.setCut(true);
				cos.add(co);
				// Reassigning co after adding it keeps the first item in cos and starts a fresh
				// bean for the second.
				co = new ProductBean();
				co.setProdType(Yocloud.PRODTYPE_CO);
				co.setProdName("菠萝菠萝蜜菠萝菠萝蜜菠萝菠萝2");
				co.setProdAliasName("波羅蜜2");
				co.setPrice(10.00d);
				co.setAmount(10000.00d);
				co.setOptAmt(0.00d);
				co.setQty(1);
				co.setDisc("$1.00");
				cos.add(co);
				zh.setPbList(cos);
				zhs.add(zh);
				tc.setPbList(zhs);
				products.add(tc);

				// 普通產品
				ProductBean prod = new ProductBean();
				prod.setProdName("普通產品");
				prod.setProdAliasName("普通產品");
				prod.setAmount(10000.00d);
				prod.setPrice(10.00d);
				prod.setOptAmt(0.00d);
				prod.setQty(2);
				prod.setDisc("$1.00");
				prod.setCut(false);
				products.add(prod);
				order.setProductList(products);

				long ts = new Date().getTime();

				// Only consumer is requested, with 1 copy, so toData returns a one-entry map.
				HashMap<TicketTypeEnum, Integer> billTypeCopiesMap = new HashMap<>();
				billTypeCopiesMap.put(TicketTypeEnum.consumer, 1);

				YoCloudPosTicket ticket = new YoCloudPosTicket(order, Yocloud.LANG_CN, PrinterEnum.common,
						SizeEnum.size80, billTypeCopiesMap);

				// Notice text is only written for the notice type, so it does not appear in this
				// consumer output.
				ticket.setNoticeData("催單=============");

				HashMap<TicketTypeEnum, String> datas = ticket.toData();

				System.out.println(datas.get(TicketTypeEnum.consumer));

				// The measured span covers ticket construction and toData.
				long te = new Date().getTime();

				System.out.println("花费：" + (te - ts) + "ms");

			}

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

}
