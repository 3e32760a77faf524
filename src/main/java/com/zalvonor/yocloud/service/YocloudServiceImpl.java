/*
 * Prints one order on a network receipt printer. The constructor stores the job settings and picks
 * column widths from the printer type. push resolves the address and connects, then builds the
 * bill lines for each copy through DataFormatterImpl and writes them through PrintOuterImpl. When
 * push finishes after a connection, it clears YocloudServicePool.isPrinting, which lets the pool
 * start the next queued job.
 */
package com.zalvonor.yocloud.service;

import com.zalvonor.yocloud.bean.OrderBean;
import com.zalvonor.yocloud.util.DataFormatterImpl;
import com.zalvonor.yocloud.util.PageWidth;
import com.zalvonor.yocloud.util.PrintOuterImpl;
import com.zalvonor.yocloud.util.PrintUtils;
import com.zalvonor.yocloud.util.Printer;
import com.zalvonor.yocloud.util.PrinterImpl;
import com.zalvonor.yocloud.util.ResourceCulture;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

public class YocloudServiceImpl implements YocloudService {
	
	OrderBean order;
	String lang;
	String printerType;
	String billType;
	String address;
	int port;
	int copies;
	PageWidth pageWith;
	
	public YocloudServiceImpl(OrderBean order,
			String lang,
			String printerType,
			String billType,
			String address,
			int port,
			int copies) {
		this.order = order;
		this.lang = lang;
		this.printerType = printerType;
		this.billType = billType;
		this.address = address;
		this.port = port;
		this.copies = copies;
		// The "58" type gets narrower widths throughout, and any other printerType value gets the
		// wider set; for example, splitWidth is 16 versus 24.
		pageWith = new PageWidth();
		if(printerType.equals("58")) {
			pageWith.setTextWidth(40);
			pageWith.setBigWidth(20);
			pageWith.setvBigWidth(40);
			pageWith.setBiggerWidth(12);
			pageWith.setSubSplitWidth(32);
			pageWith.setSplitWidth(16);
		}else {
			pageWith.setTextWidth(62);
			pageWith.setBigWidth(30);
			pageWith.setvBigWidth(62);
			pageWith.setBiggerWidth(20);
			pageWith.setSubSplitWidth(48);
			pageWith.setSplitWidth(24);
		}
	}

	@Override
	public void push() throws Exception{
		
		if(!isIp(address)){
			address = this.getIp(address);
		}
		Printer p = new PrinterImpl();
		// If the connection fails, nothing is printed and push returns without throwing.
		if(p.connect(address, port)){
			try{
				String voucherName = "";
				
				// Any billType not matched below leaves voucherName empty, and productMacauFood
				// uses the generic voucher key.
				if("cashier".equals(billType)){
					voucherName = ResourceCulture.getString(lang, "voucherCashier");
				}else if("consumer".equals(billType)){
					voucherName = ResourceCulture.getString(lang, "voucherConsumer");
				}else if("product".equals(billType)){
					voucherName = ResourceCulture.getString(lang, "voucherProduct");
				}else if("productCheck".equals(billType)) {
					voucherName = ResourceCulture.getString(lang, "voucherProductCheck");
				}else if("productMacauFood".equals(billType)) {
					voucherName = ResourceCulture.getString(lang, "voucher");
				}else if("order".equals(billType)) {
					voucherName = ResourceCulture.getString(lang, "orderVoucher");
				}
				for(int i = 0; i < copies; i++){
					// Content is rebuilt for each copy, so the trailer lines appended below never
					// pile up across copies, and a copies value of 0 prints nothing.
					List<String> content = new DataFormatterImpl().getPrintContent(lang, order, billType, voucherName, pageWith);
					// the last copy ends with a solid line, earlier copies with a separator line
					if(i == copies - 1) {
						content.add(PrintUtils.getSplit('\u25a0', pageWith.getSplitWidth()));
					}else if(copies > 1) {
						content.add(PrintUtils.getSplit('\u3013', pageWith.getSplitWidth()));
					}
					content.add("    ");
					new PrintOuterImpl().out(printerType, p, content);
				}
			}catch (Exception e) {
				// The exception reaches the pool only after finally has closed the connection and
				// cleared isPrinting.
				throw e;
			}finally{
				p.close();
				// The 100 ms pause comes before isPrinting is cleared, so the pool cannot start
				// the next job during it.
				Thread.sleep(100);
				YocloudServicePool.isPrinting = false;
			}
			
		}
	}
	
	/**
	 * A name that does not resolve throws UnknownHostException, which aborts push before any
	 * connection is attempted.
	 */
	private String getIp(String address) throws UnknownHostException{
		InetAddress addr = InetAddress.getByName(address);
		return addr.getHostAddress();
		
	}
	
	/**
	 * Loops until no leading or trailing space remains, and each pass also applies String.trim, so
	 * other whitespace at either end goes too.
	 */
	private String trim(String s) {
		while (s.startsWith(" ")) {
			s = s.substring(1, s.length()).trim();
		}
		while (s.endsWith(" ")) {
			s = s.substring(0, s.length() - 1).trim();
		}
		return s;
	}
	
	private boolean isIp(String ip) {
		ip = trim(ip);
		boolean b = false;
		String rexp = "\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}";
		if (ip.matches(rexp)) {
			b = true;
			String[] ips = ip.split("\\.");
			if (Integer.parseInt(ips[0]) < 255)
				if (Integer.parseInt(ips[1]) < 255)
					if (Integer.parseInt(ips[2]) < 255)
						if (Integer.parseInt(ips[3]) < 255)
							b = true;
						else
							b = false;
					else
						b = false;
				else
					b = false;
			else
				b = false;
		}
		return b;

	}

}
