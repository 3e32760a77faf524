/*
 * Turns one OrderBean into the ordered list of lines for a receipt, bill, kitchen label or check
 * slip, chosen by billType. Many lines begin with a tag such as #TITLE#, #VBIG#, #BAR#, #QRD# or
 * #CUTPAPER#. getPrintContent copies the call's arguments and order fields into instance fields,
 * then runs handleDeskNo, head, handleProduct once per product, and handleFooter. The helpers read
 * those fields rather than taking them as parameters, so one instance can serve only one
 * getPrintContent call at a time. The kitchen-label mode can cut paper after each unit, reprinting
 * the header through the shared addHead flag.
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

public class DataFormatterImpl extends DataFormatterImplParent implements DataFormatter{

	/**
	 * Order creation and print times are written with this pattern: four-digit year, then month,
	 * day, 24-hour hour, minute and second.
	 */
	SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	/**
	 * Every money amount goes through this pattern, giving two decimals, so 3.456 prints as "3.46"
	 * and 5 prints as "5.00".
	 */
	DecimalFormat df =new DecimalFormat("0.00");//格式化小数
	String orderCode;
	String deskNo;
	String mname;
	String mtel;
	String contactName;
	String contactTelNo;
	String contactAddress;
	Double deliverAmount;
	String createBy;
	String headCount;//人数
	String qrCode,barCode;
	OrderBean order;
	String billType;
	String title;
	PageWidth pageWidth;
	/**
	 * Number of characters per separator line and the width handed to getSpaces when a label and
	 * its amount are laid out on one line.
	 */
	int width;//根据打印机尺寸，确定字符最大宽度
	String lang;
	/**
	 * Units to print, counted the same way prodIndex later advances. handleProduct compares them
	 * to decide whether the current unit is the last one on the order.
	 */
	int totalProdQty=0;//总件数
	/**
	 * Set by head and cleared after each paper cut, so the next kitchen label starts by reprinting
	 * the title and header.
	 */
	boolean addHead=false;
	
	/**
	 * Caller must pass a non-null pageWidth, because its width is read before the order is
	 * checked. A null order gives an empty list.
	 */
	@Override
	public List<String> getPrintContent(String lang,OrderBean order, String billType, String title, PageWidth pageWidth) throws Exception {
		this.title = title;
		this.order = order;
		this.billType = billType;
		this.pageWidth = pageWidth;
		this.width = this.pageWidth.getSubSplitWidth();
		this.lang  = lang;
		//订单内容
        List<String> list = new ArrayList<String>();
        if(order!=null){
				        	this.headCount =order.getHeadCount();
				        	this.deskNo =converStr(order.getDeskNo());
				        	
				        	// The merchant name, title and queue number come first, above the
				        	// separator that head writes.
				        	handleDeskNo(list,this.deskNo, title,lang,order.isTakeway(),order.getMerchantName());
				        	this.orderCode = converStr(order.getOrderCode());
				        	this.mname =converStr(order.getMemberName());
					      	this.mtel  = converStr(order.getMemberTel());
					      	this.contactName  = converStr(order.getContactName());
					      	this.contactTelNo  = converStr(order.getContactTelNo());
					      	this.contactAddress  = converStr(order.getContactAddress());
					      	this.deliverAmount= order.getDeliverAmount();
					      	this.createBy = converStr(order.getCreateBy());
					      	this.qrCode = converStr(order.getQrCode());
					      	this.barCode = converStr(order.getBarCode());
					      	
					      	//统计产品总件数
					      	this.totalProdQty=0;
				    		// First pass only sizes totalProdQty. Products with qty zero or less
				    		// are skipped here and in the printing loop below, so both passes
				    		// count the same units.
				    		for(ProductBean prod: order.getProductList()) {
				    			if(prod.getQty()<=0){
				    				continue;
				    			}
								// A set meal counts 1, plus 1 if getAttach returns extras for
								// portion 1, plus 1 for each inner product in every group.
								// Example: a set with extras and two groups of two items, plus one
								// plain dish, gives 1+1+4+1 = 7.
								if("TC".equals(prod.getProdType())){
									//套餐
									this.totalProdQty++;
									List<ProductAttachBean> listAttach = getAttach(prod.getAttachList(),1);
									if(listAttach!=null&&listAttach.size()>0){//展示套餐内加购产品
										this.totalProdQty++;
									}
									for(ProductBean prodGroup:prod.getPbList()){
										//套餐内所有组
										for(ProductBean prodInner:prodGroup.getPbList()){
											//套餐内产品
											this.totalProdQty++;
										}
									}
								}
								else
								{
									this.totalProdQty++;
								}
							}
				    		
				    		
				    		//订单内容
				        	head(list,order.isTakeway());
                        	// i counts every product, including skipped ones, for the "more
                        	// products follow" test. totalQty sums raw quantities for the
                        	// check-slip total. prodIndex numbers the printed units.
                        	int i=0;
                        	int totalQty=0;
                        	int prodIndex=0;
		                	for(ProductBean prod: order.getProductList()) {
		                	  i++;
		                	  Integer qty = prod.getQty();//商品数量
		                	  // Zero or negative lines are dropped before they reach totalQty or
		                	  // any output.
		                	  if(qty<=0){
		                		  continue;
		                	  }
		                	  totalQty += qty;
		                	  
                        	  String prodName = prod.getProdName();//db产品名
                        	  String prodAliasName = prod.getProdAliasName();//客户要求展示产品别名
     					      Double amount= prod.getAmount();//产品总价
     					      Double optAmt= prod.getOptAmt();//加购总价
     					      String disc = converStr(prod.getDisc());//折扣

     					      // prodIndex advances here exactly as in the counting pass, so the
     					      // last kitchen label gets index equal to totalProdQty.
     					      if("TC".equals(prod.getProdType())){
      					    	  prodIndex++;
  						    	  System.out.println(prod.getProdAliasName()+"==========="+prodIndex);
      					    	  List<ProductAttachBean> listAttach = getAttach(prod.getAttachList(),1);
      					    	  if(listAttach!=null&&listAttach.size()>0){//展示套餐内加购产品
      					    		prodIndex++;
      					    	  }
      					    	  handleProduct(prod,list,prodIndex,prod.getProdAliasName());//套餐本身
      					    	  for(ProductBean prodGroup:prod.getPbList()){
      					    		  //套餐内所有组
        					    	  String prodName1 = prodGroup.getProdName();//db产品名
                        	          Double price1= prodGroup.getPrice();//产品单价
                        	          String remark1 = converStr(prod.getRemark());//注释
                        	          // Receipt-style bills put each group of a set on one line.
                        	          // Other bill types print every inner product as its own unit
                        	          // through handleProduct.
                        	          if("cashier".equals(billType)||"consumer".equals(billType)||"bill".equals(billType)||"order".equals(billType)){
      	         					    	// Starts with the group name, adds the price only when
      	         					    	// positive, then appends a colon so the inner items
      	         					    	// can be listed after it.
      	         					    	String line1="#PRODUCT_NAME_NORMAL#" + prodName1+(price1>0?" $"+df.format(price1):"")+remark1+":";//同品项不需要每条数据都展示价格
      	         					    	if("order".equals(billType)){
      	         					    		line1="#PRODUCT_NAME_NORMAL#" + prodName1+(price1>0?" $"+df.format(price1):"")+remark1+":";
      	         					    	}
      	      					    		// Each inner item adds "name price ×qty", plus any
      	      					    		// extra amount and discount, followed by a comma.
      	      					    		// formatDb leaves the price blank when it is zero.
      	      					    		for(ProductBean prodInner:prodGroup.getPbList()){
      	      		        					  //套餐内产品
      	      		        					  prodName = prodInner.getProdName();//名称
      	      		        					  prodAliasName = prodInner.getProdAliasName();//别名
      	      		        	         	      amount= prodInner.getAmount()==null?0D:prodInner.getAmount();//小计
      	      		        					  optAmt=prodInner.getOptAmt()==null?0D:prodInner.getOptAmt();//加购 金额
      	      		        					  disc=converStr(prodInner.getDisc());//折扣
      	      		        					  qty=prodInner.getQty();//商品数量
      	      		        					  String prodinfo=prodName+"  "+formatDb(prodInner.getPrice())+" ×"+qty+(optAmt>0?"  +"+formatDb(optAmt):"")+(disc.equals("")?"":"  "+disc);
      		        					    	  line1=line1+prodinfo+",";
      	      		        				}
      	      		        				// Drops the final character. With inner items this is
      	      		        				// the trailing comma; with an empty group it is the
      	      		        				// colon.
      	      		        				addContent(list, line1.substring(0, line1.length()-1));//去掉末尾的","
		      	     					    
	      	     					    }else{
	      	      					    		//底单
      		        					    	for(ProductBean prodInner:prodGroup.getPbList()){
		      		        					  // Each inner product is a separate unit, matching
		      		        					  // the per-item count in the first pass.
		      		        					  prodIndex++;
		      		        					   //套餐内产品
		      		        					  handleProduct(prodInner,list,prodIndex,prod.getProdAliasName()); 
		      		        				    }
		      		        				   
	      	      					    }
      					    		  
      					    	  }
    					    	// The set's display amount is added for receipt-style bills only
    					    	// when it is non-empty.
    					    	if(("cashier".equals(billType)||"consumer".equals(billType)||"bill".equals(billType)||"order".equals(billType)))
    					    		if(!"".equals(converStr(prod.getTcAmountShow()))){
    					    			addContent(list, prod.getTcAmountShow());
			        					    }
    					    	
    					    	if("order".equals(billType)){
										// A dashed separator follows a set only when later
										// products exist. With three products and the set third, i
										// is 3 and size 3 is not greater, so none is drawn.
										if(order.getProductList().size()>i){
											list.add(PrintUtils.getSplit('-', width));
										}
    					    	}
      					    	
      				     }else{
      				    	 // A plain product is one unit whatever its quantity; handleProduct
      				    	 // itself loops over the quantity for labels.
      				    	 prodIndex++;
      				    	 handleProduct(prod,list,prodIndex,""); 
      				    	 System.out.println(prod.getProdAliasName()+"------------"+prodIndex);
      				     }
		                	}
                        	// The totals and trailer go after every product line.
                        	handleFooter(list,totalQty);
        }
        return list;
	}
	
	
	/**
	 * 交易时间、打印信息
	 * @param list
	 */
 	private void handleFooter(List<String> list, int totalQty) {
        // Kitchen labels get no totals. The check slip gets a unit total. Order tickets get a
        // subtotal. Every other type gets the full money breakdown.
        if(("product".equals(billType))||("productMacauFood".equals(billType))){
    	
        }else
        	if("productCheck".equals(billType)){
        		// totalQty here is the raw sum of product quantities, not the unit count kept in
        		// totalProdQty.
        		String total = ResourceCulture.getString(lang,"total")+":";
    			addContent(list, "#TOTAL_QTY#"+total+"       " +totalQty);
        	
        	}else{//底单合计金额
        		
        		// Subtotal shows only when it is present and positive; getSpaces gets the label
        		// length and width to set the gap before the figure.
        		if("order".equals(billType)){
        			list.add(PrintUtils.getSplit('-', width));
        			String stotal = ResourceCulture.getString(lang,"stotal");
        			if(order.getSubTotal()!=null&&order.getSubTotal()>0){
        			    addContent(list, "#TITLE#"+stotal+":"+getSpaces(SubString.length(stotal),width)+df.format(order.getSubTotal()));
        			}
        		
        		}else{
        			list.add(PrintUtils.getSplit('-', width));
        			String totalAmount = ResourceCulture.getString(lang,"totalAmount");
        			//1.总金额
        			if(order.getTotalAmount()>0){
        				// Each money line follows the same layout: tag, label, colon, gap from
        				// getSpaces, then the amount. A line is skipped when its amount is zero.
        				addContent(list, "#TOTAL_AMOUNT#"+totalAmount+":"+getSpaces(SubString.length(totalAmount),width)+df.format(order.getTotalAmount()));
        			}
        			//2.总折扣
        			String totalDiscAmount = ResourceCulture.getString(lang,"totalDiscAmount");
        				if(order.getTotalDiscAmount()>0){
        				addContent(list, "#DISC_AMOUNT#"+totalDiscAmount+":"+getSpaces(SubString.length(totalDiscAmount),width)+"-"+df.format(order.getTotalDiscAmount()));
        				}
        				//2.1 会员折扣
	 					String memberDisc = ResourceCulture.getString(lang,"memberDiscAmount");
	 					// Member discount is printed as the order gives it, with no gap or minus
	 					// sign, whenever it is non-empty.
	 					if(!"".equals(converStr(order.getMemberDisc()))){
	 						addContent(list, "#DISC_AMOUNT#"+memberDisc+":"+order.getMemberDisc());
	 					}
	 					//2.2 DIY折扣
	 					String diyDisc = ResourceCulture.getString(lang,"diyDiscAmount");
	 					if(order.getDiyDiscAmount()>0)
	 					    addContent(list, "#DISC_AMOUNT#"+diyDisc+":"+getSpaces(SubString.length(diyDisc),width)+"-"+df.format(order.getDiyDiscAmount()));
        			//3.总税额
        			String totalTaxAmount = ResourceCulture.getString(lang,"totalTaxAmount");
        			if(order.getTotalTaxAmount()>0){
        				addContent(list, "#TOTAL_TAX_AMOUNT#"+totalTaxAmount+":"+getSpaces(SubString.length(totalTaxAmount),width)+df.format(order.getTotalTaxAmount()));
        			}
        			//4.服务费
        			String serviceAmount = ResourceCulture.getString(lang,"serviceAmount");
        			if(order.getServiceAmount()>0){
        				addContent(list, "#SERVICE_AMOUNT#"+serviceAmount+":"+getSpaces(SubString.length(serviceAmount),width)+df.format(order.getServiceAmount()));
        			}
      		      //5、实收金额
     			      if(order.getRealAmount()>0){
     				    // The paid amount gets its own separator. Its gap is measured on label
     				    // plus pay status, since both come before the amount.
     				    list.add(PrintUtils.getSplit('-', width));
     				String realAmount = ResourceCulture.getString(lang,"realAmount");
     				String payStatus = converStr(order.getPayStatus());
     				int tempLenght = SubString.length(realAmount+payStatus);
     				addContent(list, "#REAL_AMOUNT#"+realAmount+":"+payStatus+getSpaces(tempLenght,width)+df.format(order.getRealAmount()));

     				// Other-payment and change lines show only when non-empty, and their text is
     				// printed as the order provides it.
     				if(!converStr(order.getOtherAmount()).equals(""))//其他支付金额
     					addContent(list, order.getOtherAmount());
     				
     				/**
     				 * 展示清单中，总额下面加一行展示找回的金额
     				 */
     				String returnAmount = ResourceCulture.getString(lang,"returnAmount");
     				if(!converStr(order.getReturnAmount()).equals(""))//找回金额
     					addContent(list,"#REAL_AMOUNT#"+returnAmount+":"+getSpaces(SubString.length(returnAmount),width)+order.getReturnAmount());
     			      }
        		}
        }
 		//以下添加底部信息
         addContent(list," ");//空行
		 //1.下单时间
         addContent(list,ResourceCulture.getString(lang, "createDate")+":"+sdf.format(order.getCreateDate()));    				
         
         // Cashier, operator and print count lines appear only on customer receipts, bills and
         // cashier slips, and each only when non-empty.
         if("consumer".equals(billType)||"bill".equals(billType)||"cashier".equals(billType)){
	        //2.收银员
		 	if(!converStr(order.getCashier()).equals(""))
        		addContent(list,ResourceCulture.getString(lang, "cashier")+":"+order.getCashier());
	        
	         //3.操作人员
	        if(!converStr(order.getPrintBy()).equals(""))
	        addContent(list,ResourceCulture.getString(lang, "printBy")+":"+order.getPrintBy());
	
            //4.打印次数
	        if(!converStr(order.getPrintTimes()).equals(""))
            addContent(list,ResourceCulture.getString(lang, "printTimes")+":"+order.getPrintTimes());
     	}
         
         // The order remark is printed for every bill type, tagged #REMARK# so it can be styled
         // apart.
         if(order.getRemark()!=null&&!"".equals(order.getRemark())){
		         	addContent(list, "#REMARK#"+ResourceCulture.getString( this.lang , "remark")+":"+ order.getRemark());
         }
         addContent(list," ");//空行
         	
        // Kitchen labels and check slips never carry a barcode. Receipts and bills drop it when a
        // QR code is present, so only one code prints.
        if(("product".equals(billType))||("productCheck".equals(billType))){
        
        }else{
        	//消费者收据、结帐单有二维码时不打条码
        	boolean showBar=true;
        	if("consumer".equals(billType)||"bill".equals(billType)){
        		if(!(this.qrCode==null)&&!("".equals(this.qrCode)))
        			showBar=false;
        	}
        	if(showBar){
        		if(!(this.barCode==null)&&!("".equals(this.barCode)))
					list.add("#BAR#"+this.barCode);
        	}
        }
        // Print time and app name are left off kitchen labels so each label stays short.
        if(("product".equals(billType))||("productMacauFood".equals(billType))){
    			
        }else{
		     addContent(list, ResourceCulture.getString(lang, "printDate")+":"+sdf.format(new Date()));//打印时间
			 addContent(list, ResourceCulture.getString(lang, "appName"));
	    }
          // Only receipts and bills show the QR tip, the QR code and any promotional text.
          if("consumer".equals(billType)||"bill".equals(billType)){
        	  if(this.qrCode!=null&&!("".equals(this.qrCode))){
        		  addContent(list, " ");
        		  addContent(list, "#QRD_TIP#"+ResourceCulture.getString(lang, "duBao"));
        		  list.add("#QRD#"+this.qrCode);
        	  }
        	  
        	  String promotionalText=order.getPromotionalText();
        	  if(!(promotionalText==null)&&!"".equals(promotionalText))
        	  {
        		  addContent(list, promotionalText);
        	  }
          }
          // The serving mode closes the document, just as it closes each cut kitchen label.
          addDeskNo(list);//用餐方式
	}
	
	/**
	 * Adds a separator and a blank line, then the desk number, or the takeaway label when no desk
	 * number is set. A desk number equal to "empty" prints nothing at all.
	 */
	private void addDeskNo(List<String> list){
		list.add(PrintUtils.getSplit('-', width));//分隔线
        addContent(list, " ");//空行
        if(!(this.deskNo==null)&&!(this.deskNo.equals(""))) {//用餐方式
        	if(!this.deskNo.equals("empty"))
        		addContent(list, "#DESK_NO#"+this.deskNo);
        	else
        	{
        	
        	}
        }
        else
        {
        	if(order.isTakeway()){
        		String takeway = ResourceCulture.getString(lang,"takeWay");
        		addContent(list, "#TAKEWAY#"+takeway);
        	}
        }
	}
	/**
	 * index is the unit number from getPrintContent and prodAliasName2 is the enclosing set's
	 * alias, used for set and combo lines. Output depends on billType, and the label and
	 * check-slip branches return early.
	 */
	private void handleProduct(ProductBean prod,List<String> list,int index, String prodAliasName2) {
		   String prodName = prod.getProdName();//db产品名
	       String prodAliasName = prod.getProdAliasName();//客户要求展示产品别名
		   Double amount= prod.getAmount();//产品总价
		   Double optAmt= prod.getOptAmt();//加购总价
		   String disc = converStr(prod.getDisc());//折扣
		   Integer qty = prod.getQty();//商品数量
		   List<ProductAttachBean> list_attach = prod.getAttachList();//产品加购
		  
		   // Kitchen labels print one block per unit, so a dish with qty 3 yields blocks "1/3",
		   // "2/3" and "3/3".
		   if(("product".equals(billType))||("productMacauFood".equals(billType))){
			   for(int k=0;k<qty;k++){
				     // The first unit of the first product skips this, since getPrintContent has
				     // already written the header. Later units reprint the title and header only
				     // after a cut has cleared addHead.
				     if(!(index<=1&&k<=0)){
				    	 if(!addHead){//将表头作为独立事务
						   if("product".equals(billType)){
							   System.out.println("======"+prod.getProdAliasName());
				        	    handleDeskNo(list,this.deskNo, title,lang,order.isTakeway(),"");
				        	    head(list,order.isTakeway());
				        	    System.out.println(list);
						   }
						}
				     }
				     String tcName ="";//套餐名称
				     // Products of type CO take the set alias: a separate bracketed line on
				     // "product" labels, and a bracketed prefix on the name for
				     // "productMacauFood".
				     if(("product".equals(billType))&&("CO".equals(prod.getProdType()))){
				    		addContent(list, "#PRODUCT_NAME_NORMAL#" +"【"+prodAliasName2+"】");
				     }
				     if(("productMacauFood".equals(billType))&&("CO".equals(prod.getProdType()))){
				    		tcName = "【"+prodAliasName2+"】";
				     }
				     if(!"TC".equals(prod.getProdType()))//产品名称
				    	 if("product".equals(billType)){
				    		 addContent(list, "#PRODUCT_NAME_BIG#" + prodAliasName+"   "+(k+1)+"/"+qty);
				    	 }else{
				    		 addContent(list, "#PRODUCT_NAME_NORMAL#"+tcName+ prodAliasName+"   "+(k+1)+"/"+qty);
				    	 }
				     
				     // Extras are fetched per unit (k+1), so each portion lists only its own
				     // extras. Set products print their name here, only when they have extras.
				     List<ProductAttachBean> listAttach = getAttach(list_attach,k+1);
				     if(listAttach!=null&&listAttach.size()>0){
				    	 if("TC".equals(prod.getProdType())){//如果是套餐
				    		 addContent(list, "#PRODUCT_NAME_NORMAL#"+"【"+prodAliasName2+"】");//套餐名称
				    	 }
				    	 for(int g=0;listAttach!=null&&g<listAttach.size();g++){
				    		 ProductAttachBean pab=listAttach.get(g);
				    		 // An extra with a positive quantity prints as "name ×qty". An extra
				    		 // without a quantity prints its remark in large type, if the remark
				    		 // is non-empty.
				    		 if((pab.getAttachQty()!=null)&&(pab.getAttachQty()>0)){
				    			 String priceAndQty = pab.getAttachName()+"  ×"+pab.getAttachQty();
				    			 if("product".equals(billType)){
				    				 addContent(list, "#PRODUCT_NAME_BIG#" +priceAndQty);
				    			 }else{
				    				 addContent(list, "#PRODUCT_NAME_NORMAL#" +priceAndQty);
				    			 }
				    		 }else{
				    			 String remark = pab.getRemark();
				    		 	 if((remark!=null)&&(!"".equals(remark))){
				    		 		addContent(list, "#VBIG#" +remark);
				    		 	 }
				    		 }
				    	 }
				     }
				     
				     boolean isprint=true;
				     if("product".equals(billType)){
					       // A set with no extras for this unit prints nothing more: no remark and
					       // no cut.
					       if(("TC".equals(prod.getProdType()))&&(listAttach==null||listAttach.size()==0)){
					    	   System.out.println("套餐:"+prodName+"没有另加产品");
				    	       isprint=false;
					       }
					       
					       if(isprint){
						      if(!"TC".equals(prod.getProdType())){
						    	  if(prod.getRemark()!=null&&!("".equals(prod.getRemark())))
						    		  addContent(list, "#VBIG#" +ResourceCulture.getString( this.lang , "remark")+":"+prod.getRemark());
						      }
						      
						      // With single-cut enabled, each unit except the final unit of the
						      // final product closes with time, remark, desk number, spacing and a
						      // cut mark. Example: totalProdQty 2, last product qty 2 → k=0 cuts
						      // and k=1 does not, leaving the footer to finish.
						      if(order.isSingleCut()){
						    	  if(index<totalProdQty||k<qty-1){
						    		  addContent(list, ResourceCulture.getString(this.lang, "createDate")+":"+sdf.format(order.getCreateDate()));
						    		  if(order.getRemark()!=null&&!("".equals(order.getRemark()))){
							    		  addContent(list, "#REMARK#" +ResourceCulture.getString( this.lang , "remark")+":"+order.getRemark());
						    		  }
							    	  addDeskNo(list);//用餐方式
						    		  String remark = "      ";
						    		  list.add(remark);//空行
						    		  list.add("#CUTPAPER#");
						    	      // Clearing the flag makes the next unit reprint the title
						    	      // and header block.
						    	      addHead=false;
						    	  }
						      }
					       }
				     }
				     
			   }
			   return;
		   }else if(("productCheck".equals(billType))){
				// Check slips write one large line per unit, such as "2.Noodles(Egg ×2,No onion)".
				for(int k=0;k<qty;k++){
				     String prodinfo="";
				     List<ProductAttachBean> listAttach = getAttach(list_attach,k+1);
				     prodinfo=(k+1)+"."+prodAliasName;
				     // For a set the number and name are dropped, leaving only the bracketed
				     // extras or an empty line.
				     if("TC".equals(prod.getProdType())){
				    	 prodinfo="";
				     }
				     if(listAttach!=null&&listAttach.size()>0){
				    	 prodinfo=prodinfo+"(";
					    	 for(int g=0;listAttach!=null&&g<listAttach.size();g++){
					    		 ProductAttachBean pab=listAttach.get(g);
					    		 String atinfo = "";
					    		 if((pab.getAttachQty()!=null)&&(pab.getAttachQty()>0)){
						    		 atinfo=pab.getAttachName()+" ×"+pab.getAttachQty();
					    		 }else{
					    			 atinfo=pab.getAttachName();
					    		 }
					    		 if(g==0){
					    			 prodinfo+=atinfo;
			    				 }else
			    					 prodinfo+=","+atinfo;
					    	 }
					    	 prodinfo+=")";
					    	 
				     }
				     addContent(list, "#VBIG#"+prodinfo);
		    	}
				return;
		   }else{
			   // Receipt-style output: a set prints as one bracketed name with price and remark,
			   // and "order" tickets use large type.
			   if("TC".equals(prod.getProdType())){
					  String prodName1 = prod.getProdName();//db产品名
        	          Double price1= prod.getPrice();//产品单价
        	          String remark1 = converStr(prod.getRemark());//注释
        	          if("order".equals(billType))
        	        	  addContent(list, "#VBIG#" + "【"+prodName1+"】"+" $"+df.format(price1)+remark1);
        	          else
        	        	  addContent(list, "#PRODUCT_NAME_NORMAL#" + "【"+prodName1+"】"+" $"+df.format(price1)+remark1);
			   }else{//其他产品
				   // Price line shows unit price, quantity and the product's own amount, e.g.
				   // price 12, qty 2, amount 24, extra 3 → "  12.00 ×2 = 24.00  +3.00".
				   String prodInfo="  "+df.format(prod.getPrice())+" ×"+qty+" = "+df.format(amount)+(optAmt!=null&&optAmt>0?"  +"+df.format(optAmt):"")+(disc.equals("")?"":"  "+disc);
				      if("order".equals(billType))
				    	  addContent(list, "#VBIG#" + prodName);

				      else
				    	  addContent(list, "#PRODUCT_NAME_NORMAL#" + prodName);
				      // Items with a zero price print only their name.
				      if(prod.getPrice()>0)
				        addContent(list, "#PRODUCT_QTY_PRICE#" +prodInfo);
			   }
		   }
	}
	
	/**
	 * Writes the merchant name, title and queue number at the top of the document and of each
	 * reprinted label.
	 */
	private	void handleDeskNo(List<String> list,String deskNo, String title,String lang, boolean isTakeway, String name){
		int left = (int)Math.ceil((pageWidth.getBigWidth()-length(title))/2);
		if( !("productMacauFood".equals(billType)) && !("product".equals(billType))&& !("productCheck".equals(billType))&&
				name!=null&&!("".equals(name))){
			// The merchant line is added only for bill types other than the kitchen and check
			// ones, and only when name is non-empty; label reprints pass "" to leave it off.
			addContent(list, "#MER#"+name);
		}
       addContent(list, "#TITLE#"+title);
       // A queue number appears whenever one is set, tagged like a desk number.
       if(!converStr(order.getQueueNo()).trim().equals("")){
    	   addContent(list,"#DESK_NO#"+order.getQueueNo());
       }
	}


	/**
	 * Relies on the fields set by getPrintContent. It writes the "=" separator, the order details
	 * and the closing dashed separator.
	 */
	private void head(List<String> list,boolean isTakeway){
		// Marks the header as printed so handleProduct does not repeat it for the next label.
		this.addHead=true;
		list.add(PrintUtils.getSplit('=', width));//分隔线
		
		//以下信息，消费者收据，结帐单才打印
		if("consumer".equals(billType)||"bill".equals(billType)){
			//1.商家地址
			if(!isEmpty(order.getShopAddress())){
				addContent(list,ResourceCulture.getString(lang, "shopAddress")+"："+order.getShopAddress());
				
			}
			//2.电话
			if(!isEmpty(order.getTelNo())){
				addContent(list,ResourceCulture.getString(lang, "telNo")+"："+order.getTelNo());
				
			}
 		}
		
		//1.订单号
		addContent(list,ResourceCulture.getString(lang, "orderCode")+"："+orderCode);
		
		//2.下单人
        if (createBy.equals("")){
        	 // With no creator, the orderer is shown except on kitchen labels and check slips, and
        	 // only when their phone adds something beyond the receiver's phone.
        	 if(!("productMacauFood".equals(billType))&&!("product".equals(billType))&&!("productCheck".equals(billType))){//这些模板不展示下单人
    			 	boolean flag=true;
			    // The orderer is hidden when both phones are empty, or when the member phone
			    // equals or ends with the contact phone; e.g. "0012345" against "12345" hides it.
			    if("".equals(this.contactTelNo)){
			    	if(mtel.equals("")){
			    		flag=false;
			    	}
			    }else if(mtel.equals(this.contactTelNo)||mtel.endsWith(this.contactTelNo)){
			    	flag=false;
			    }
			    if(flag){
			        addContent(list,ResourceCulture.getString(lang, "ordererName")+":"+mname);
					addContent(list,ResourceCulture.getString(lang, "ordererTel")+":"+mtel);
			    }
        	 }
		}else{
			addContent(list,ResourceCulture.getString(lang, "createBy")+":"+createBy);
		}
        
        //3.消费人数
        if("consumer".equals(billType)||"bill".equals(billType)||"cashier".equals(billType)){
		        if(!(headCount==null)&&!(headCount.equals("")))
		        	addContent(list, ResourceCulture.getString(lang, "headCount")+":"+headCount);
        }
        
         if(isTakeway){
        	//收货人
            if(!(contactName==null)&&!(contactName.equals("")))
            	addContent(list, ResourceCulture.getString(lang, "revName")+":"+contactName);
            
        	//收货电话
            if(!(contactTelNo==null)&&!(contactTelNo.equals("")))
            	addContent(list, ResourceCulture.getString(lang, "revTel")+":"+contactTelNo);
            
        	//收货地址
            if(!(contactAddress==null)&&!(contactAddress.equals(""))){
            	// The delivery fee, with region in brackets when present, prints only together
            	// with a delivery address.
            	addContent(list, ResourceCulture.getString(lang, "revAddress")+":"+contactAddress);
            	String region="";//地区
            	if(!isEmpty(order.getRegion())){
            		region="("+order.getRegion()+")";
            	}
            	// deliverAmount goes straight into the formatter, so a takeaway order with an
            	// address needs it set.
            	addContent(list, ResourceCulture.getString(lang, "deliverAmount")+":"+df.format(deliverAmount)+region); 
            
            }
        	
        	
        }
        list.add(PrintUtils.getSplit('-', width));//分隔线
    }
	
	/**
	 * 对double小数格式化
	 * @param db
	 * @return
	 */
	private String formatDb(Double db)
	{
		// Null or non-positive values give an empty string. Otherwise the value is prefixed with a
		// space, so 12.5 becomes " 12.50".
		if(db==null) return "";
		return db>0?" "+df.format(db):"";
	}
}
