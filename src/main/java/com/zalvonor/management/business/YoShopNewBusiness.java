/*
 * Turns a confirmed order (ConfirmOrderVo) into the detail, header and print beans of a shop
 * order. setPoDetailInfoList walks the order's product-spec entries, merges repeats of the same
 * product and spec into one detail with a running quantity, and gives each unit a serial number
 * (scn) that continues after the items already on an existing order; the header and cashier
 * builders wrap that list. getPrintResult and getUnlimitResult clone an existing GetPoResult and
 * fill its product array with printable lines and alias names such as "Tea(Ice,Sugar)", the second
 * with every price forced to "0.00". The one shared instance collects detail, option and remark
 * key ids in three lists while details are built, and setReviseProdDetailInfo compares those lists
 * with OperateSpecProduceBusiness's lists to find ids to delete.
 */
package com.zalvonor.management.business;

import com.zalvonor.common.localstore.localbean.MatchProduceBean;
import com.zalvonor.common.localstore.localbean.OptionGroupBean;
import com.zalvonor.common.localstore.localbean.OptionRemarkBean;
import com.zalvonor.common.localstore.localbean.ProduceOptionBean;
import com.zalvonor.common.localstore.localbean.ReceiptAddressBean;
import com.zalvonor.common.localstore.localbean.SalesPromMatchBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceBean;
import com.zalvonor.common.localstore.localbean.YoShopProduceSpecBean;
import com.zalvonor.common.vo.MertOptionVo;
import com.zalvonor.common.vo.ProduceSpecVo;
import com.zalvonor.common.wsbean.info.CasherProdDetailInfo;
import com.zalvonor.common.wsbean.info.MatchProduceInfo;
import com.zalvonor.common.wsbean.info.OptionGroupInfo;
import com.zalvonor.common.wsbean.info.OptionRemarkGroupInfo;
import com.zalvonor.common.wsbean.info.OptionRemarkInfo;
import com.zalvonor.common.wsbean.info.ProduceOptionInfo;
import com.zalvonor.common.wsbean.info.SalesPromMatchInfo;
import com.zalvonor.common.wsbean.info.TableInfo;
import com.zalvonor.common.wsbean.info.YoShopPoDetailInfo;
import com.zalvonor.common.wsbean.info.YoShopPoHeaderInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceInfo;
import com.zalvonor.common.wsbean.info.YoShopProduceSpecInfo;
import com.zalvonor.common.wsbean.result.GetPoResult;
import com.zalvonor.management.constants.dim.OrderWayEnum;
import com.zalvonor.baselibrary.util.ValidateUtil;
import com.zalvonor.management.utils.YpNumberUtil;
import com.zalvonor.management.vo.ConfirmOrderVo;

import java.util.ArrayList;
import java.util.List;

/**
 * Used as a singleton through shareInstance, so its key-id lists are state shared by every caller
 * of that one instance.
 */
public class YoShopNewBusiness {

	/**
	 * Created eagerly when the class loads, so shareInstance never returns null and never builds a
	 * second copy.
	 */
	private static YoShopNewBusiness yoShopNewBusiness = new YoShopNewBusiness();

	/**
	 * Text pieces for option labels: " x" comes before a count, "/$" before a price, "," between
	 * options, " ** " between the option text of merged units, and the brackets wrap options after
	 * a product name.
	 */
	final String x = " x".intern();
	final String dollar = "/$".intern();
	final String comma = ",".intern();
	final String separate = " ** ".intern();
	final String leftBracket = "(".intern();
	final String rightBracket = ")".intern();
	final String plus = "+".intern();
	
	/**
	 * A product whose name starts with this marker is never merged with an earlier line of the
	 * same product in setPoDetailInfoList or getPrintResult; each occurrence becomes its own line.
	 */
	private  final String prodSeparate = "*****";
	
	/**
	 * Detail key ids of promotion-matched products seen by setPoDetailInfoList; this class only
	 * appends to it, so ids from earlier calls stay in the list.
	 */
	private List<String> detailKeyIds = new ArrayList<String>();
	/**
	 * Detail key ids of options, flat and grouped, recorded by setOption.
	 */
	private List<String> optDetailKeyIds = new ArrayList<String>();
	/**
	 * Option-detail key ids of option remarks, recorded by setPoDetailInfoList.
	 */
	private List<String> optRemarkKeyIds = new ArrayList<String>();

	/**
	 * Returns the live list rather than a copy, so a caller's changes show up in this instance.
	 */
	public List<String> getDetailKeyIds() {
		return detailKeyIds;
	}

	public List<String> getOptDetailKeyIds() {
		return optDetailKeyIds;
	}

	public List<String> getOptRemarkKeyIds() {
		return optRemarkKeyIds;
	}

	/**
	 * Private so the instance held in yoShopNewBusiness is the only one.
	 */
	private YoShopNewBusiness() {

	}
	public static YoShopNewBusiness shareInstance() {
		return yoShopNewBusiness;
	}
	/**
	 * Builds the header of a new order for merchant mertKeyId and attaches the detail lines from
	 * setPoDetailInfoList; confirmGetPoResult, when not null, is the existing order whose lines
	 * the new serial numbers and print levels follow.
	 */
	private YoShopPoHeaderInfo genPoHeaderInfo(ConfirmOrderVo confirmOrderVo,
			String mertKeyId, GetPoResult confirmGetPoResult) {
		TableInfo tableInfo = confirmOrderVo.getTableInfo();
		ReceiptAddressBean receiptBean = confirmOrderVo.getReceiptBean();
		YoShopPoHeaderInfo poHeaderInfo = new YoShopPoHeaderInfo();
		String remarkInput = confirmOrderVo.getRemark();
		boolean freeServiceStatus = confirmOrderVo.isFreeService();
		OrderWayEnum orderWayEnum = confirmOrderVo.getOrderWayEnum();
		String table = confirmOrderVo.getTableInput();
		poHeaderInfo.setOldFlag(false);
		poHeaderInfo.setMertCode(mertKeyId);
		poHeaderInfo.setRemark(remarkInput);
		poHeaderInfo.setFreeServiceStatus(freeServiceStatus);
		// orderWayEnum has to be non-null here, since its type code is read directly.
		poHeaderInfo.setOrderPackType(orderWayEnum.getTypeCode());
		// A non-empty print time marks the order with type "9" and carries that time.
		if (!ValidateUtil.validateEmpty(confirmOrderVo.getPrintTime())) {
			poHeaderInfo.setOdType("9");
			poHeaderInfo.setPrintTime(confirmOrderVo.getPrintTime());
		}
		// Eat-in and pack orders take table data; every other order way takes the delivery receipt
		// fields. If the matching source object is null, those header fields stay unset.
		if (orderWayEnum == OrderWayEnum.OnShop
				|| orderWayEnum == OrderWayEnum.Pack) {
			if (tableInfo != null) {
				poHeaderInfo.setTableKeyid(tableInfo.getKeyid());
				if (!ValidateUtil.validateEmpty(tableInfo.getGustQty())) {
					poHeaderInfo.setGstQty(tableInfo.getGustQty());
				}
				// The typed table text is stored as the address, and only when it is not empty.
				if (!ValidateUtil.validateEmpty(table)) {
					poHeaderInfo.setRevAddress(table);
				}
			}
		}else {
			if (receiptBean != null) {
				poHeaderInfo.setRevName(receiptBean.getReceiverName());
				poHeaderInfo.setContactTel(receiptBean.getContactNumber());
				poHeaderInfo.setRevAddress(receiptBean.getYsorderAddress());
				poHeaderInfo.setFretKeyId(receiptBean.getFretKeyId());
			}
		}
		// The array is sized from the list, so an order with no product specs gets an empty array.
		List<YoShopPoDetailInfo> detailInfos = setPoDetailInfoList(confirmOrderVo, confirmGetPoResult);
		poHeaderInfo.setProdAry(detailInfos.toArray(new YoShopPoDetailInfo[detailInfos.size()]));
		return poHeaderInfo;
	}

	/**
	 * Builds a cashier detail holding only the remark and the same detail lines as the header
	 * path, without table, receipt or merchant data.
	 */
	private CasherProdDetailInfo genCasherProdDetailInfo(ConfirmOrderVo confirmOrderVo, GetPoResult confirmGetPoResult) {
		CasherProdDetailInfo poHeaderInfo =new CasherProdDetailInfo();
		poHeaderInfo.setOldFlag(false);
		poHeaderInfo.setRemark(confirmOrderVo.getRemark());
		List<YoShopPoDetailInfo> detailInfos = setPoDetailInfoList(confirmOrderVo, confirmGetPoResult);
		poHeaderInfo.setProdAry(detailInfos.toArray(new YoShopPoDetailInfo[detailInfos.size()]));
		return poHeaderInfo;
	}

	/**
	 * Converts each ProduceSpecVo of the order into a YoShopPoDetailInfo, one per distinct product
	 * (and spec), counting repeats in prodQty. Options, option groups, remarks and promotion
	 * matches of each unit are stamped with that unit's scn and appended to its detail. Key ids
	 * met on the way are recorded in the three shared lists. Returns an empty list when the order
	 * has no specs.
	 */
	public List<YoShopPoDetailInfo> setPoDetailInfoList(ConfirmOrderVo confirmOrderVo, GetPoResult confirmGetPoResult) {
		List<ProduceSpecVo> produceSpecVoList = confirmOrderVo.getProduceSpecVoList();
		List<YoShopPoDetailInfo> detailInfos = new ArrayList<YoShopPoDetailInfo>();
		// Print levels continue after the existing lines: with 3 products already on
		// confirmGetPoResult and two new distinct products, the new lines get 4 and 5.
		int printSortLevel = 0;
		if (confirmGetPoResult!=null&&confirmGetPoResult.getProdAry()!=null&&confirmGetPoResult.getProdAry().length>0) {
			printSortLevel = confirmGetPoResult.getProdAry().length + printSortLevel;
		}
		if (produceSpecVoList!=null&&produceSpecVoList.size()>0) {
			printSortLevel = printSortLevel + 1;
			for (ProduceSpecVo produceSpecVo : produceSpecVoList) {
				YoShopProduceBean produceBean = produceSpecVo.getProduceBean();
				YoShopProduceSpecBean yoShopItemBean = produceSpecVo.getSpecBean();
				List<SalesPromMatchBean> salesPromMatchBeans = produceSpecVo.getSalesPromMatchBeans();
				YoShopPoDetailInfo poDetailInfo = new YoShopPoDetailInfo();
				if (!ValidateUtil.validateEmpty(produceSpecVo.getDetailKeyId())) {
					poDetailInfo.setDetailKeyid(produceSpecVo.getDetailKeyId());
				}
				// isExistProd and maxScn come from the first existing product with the same key
				// id; maxScn is the highest serial YoShopBusiness reports for it, else 0.
				boolean isExistProd = false;
				int maxScn = 0;
				if (confirmGetPoResult != null && confirmGetPoResult.getProdAry() != null) {
					loop: for (YoShopProduceInfo yoShopProduceInfo : confirmGetPoResult.getProdAry()) {
						if (yoShopProduceInfo.getProdKeyId().equals(produceBean.getProdKeyId())) {
							maxScn = YoShopBusiness.shareInstance().getMaxScn(yoShopProduceInfo);
							isExistProd = true;
							break loop;
						}
					}
				}
				// By default the first new unit follows the existing serials, e.g. maxScn 5 gives
				// 6; an order-level prodScn other than -1 replaces that value.
				long prodScn = 1 + maxScn;
				if (confirmOrderVo.getProdScn()!=-1) {
					prodScn = confirmOrderVo.getProdScn();
				}
				boolean isSaveProdDetail = false;
				// indexOf is 0 only when the name starts with the marker; names without it (-1) or
				// with it further in may merge.
				if (produceBean.getProdName().indexOf(prodSeparate) != 0) {
					// The merge target is an earlier detail built in this call with the same
					// product key; for products with a spec the stored spec key must also match,
					// so different specs stay separate lines.
					loop: for (YoShopPoDetailInfo yoShopPoDetailInfo : detailInfos) {
						String prodKeyId = yoShopPoDetailInfo.getProdKeyId();
						if (prodKeyId.equals(produceBean.getProdKeyId())) {
							if (!produceSpecVo.isHasSpec()) {
								isSaveProdDetail = true;
								// poDetailInfo now points at the list's own object, so every later
								// setter changes that existing line and a detailKeyid set above on
								// the fresh object is dropped.
								poDetailInfo = yoShopPoDetailInfo;
								break loop;
							} else {
								if (produceSpecVo.isHasSpec()
										&& yoShopPoDetailInfo
												.getShopProduceSpecInfo() != null
										&& yoShopPoDetailInfo
												.getShopProduceSpecInfo()
												.getKeyid()
												.equals(yoShopItemBean
														.getKeyid())) {
									isSaveProdDetail = true;
									poDetailInfo = yoShopPoDetailInfo;
									break loop;
								}
							}
						}
					}
				}
				long scn;
				// A new line starts at quantity 1 and takes the next print level; a merged unit
				// raises the quantity and its serial is maxScn plus the new quantity, e.g. maxScn
				// 5 without an override: first unit 6, second 5+2=7, third 8.
				if (!isSaveProdDetail) {
					poDetailInfo.setProdKeyId(produceBean.getProdKeyId());
					poDetailInfo.setProdQty("1");
					scn = prodScn;
					poDetailInfo.setPrintSortLevel(printSortLevel);
					printSortLevel = printSortLevel + 1;
				} else {
					int prodQty = 0;
					if (!ValidateUtil.validateEmpty(poDetailInfo.getProdQty())) {
						 // Quantity is held as a string, so it is parsed, incremented and written
						 // back; an empty value counts as 0.
						 prodQty = Integer.valueOf(poDetailInfo.getProdQty());
					}
					prodQty = prodQty + 1;
					poDetailInfo.setProdQty("" + prodQty);
					scn = maxScn + prodQty;
				}
				// Spec info is attached only when the vo has a spec bean and hasSpec is true; on a
				// merge it replaces the stored one, which has the same key.
				YoShopProduceSpecInfo yoShopProduceSpecInfo = new YoShopProduceSpecInfo();
				if (yoShopItemBean != null && produceSpecVo.isHasSpec()) {
					yoShopProduceSpecInfo.setProdPrice(yoShopItemBean.getProdPrice());
					yoShopProduceSpecInfo.setProdName(yoShopItemBean.getProdName());
					yoShopProduceSpecInfo.setKeyid(yoShopItemBean.getKeyid());
					poDetailInfo.setShopProduceSpecInfo(yoShopProduceSpecInfo);
				}
				List<SalesPromMatchInfo> promMatchInfos = new ArrayList<SalesPromMatchInfo>();
				List<MertOptionVo> mertOptionVos = new ArrayList<MertOptionVo>();
				List<OptionGroupInfo> optionGroupInfos = new ArrayList<OptionGroupInfo>();
				// On a merge the stored promotion and group lists are reused and appended to,
				// while the option array is copied into a list so new options can be added.
				if (isSaveProdDetail) {
					promMatchInfos = poDetailInfo.getYoShopProduceInfos();
					MertOptionVo[] mertOptionVoAry = poDetailInfo.getOptInfoAry();
					for (MertOptionVo mertOptionVo : mertOptionVoAry) {
						mertOptionVos.add(mertOptionVo);
					}
					optionGroupInfos = poDetailInfo.getOptionGroupInfos();
				}
				List<ProduceOptionBean> produceOptionBeans = produceSpecVo.getProduceOptionBeans();
				List<OptionGroupBean> groupBeans = produceSpecVo.getOptionGroupBeans();
				// setOption adds this unit's options and groups after any carried over, all
				// stamped with this unit's scn.
				setOption(produceOptionBeans, groupBeans, scn, mertOptionVos, optionGroupInfos);
				// A free-text remark becomes one more option with quantity and amount 0, tied to
				// the same scn.
				if (!ValidateUtil.validateEmpty(produceSpecVo.getRemark())) {
					MertOptionVo customOption = genCustomOption(produceSpecVo.getRemark(), scn, produceSpecVo
							.getYoShopProduceInfo().getProdKeyId());
					mertOptionVos.add(customOption);
				}
				MertOptionVo[] optionVos = mertOptionVos
						.toArray(new MertOptionVo[mertOptionVos.size()]);
				poDetailInfo.setOptInfoAry(optionVos);
				poDetailInfo.setOptionGroupInfos(optionGroupInfos);
				List<OptionRemarkBean> optionRemarkBeans = produceSpecVo.getOptionRemarkBeans();
				List<OptionRemarkInfo> optionRemarkInfos =new ArrayList<OptionRemarkInfo>();
				// Each remark is stamped with this unit's scn; remarks with an option-detail key
				// id also have it recorded in optRemarkKeyIds.
				for(OptionRemarkBean optionRemarkBean:optionRemarkBeans){
					if (!ValidateUtil.validateEmpty(optionRemarkBean.getOptDetailKeyId())) {
						optRemarkKeyIds.add(optionRemarkBean.getOptDetailKeyId());
					}
					OptionRemarkInfo optionRemarkInfo = optionRemarkBean.toOptionRemarkInfo();
					optionRemarkInfo.setScn(scn);
					optionRemarkInfos.add(optionRemarkInfo);
				}
				// Merged lines append to their stored remark list; new lines take the fresh list.
				if (isSaveProdDetail) {
					poDetailInfo.getOptionRemarkInfos().addAll(optionRemarkInfos);
				} else {
					poDetailInfo.setOptionRemarkInfos(optionRemarkInfos);
				}
				// Each promotion match becomes a SalesPromMatchInfo whose chosen products each
				// have quantity 1 and share this unit's scn; their detail key ids go into
				// detailKeyIds.
				for (SalesPromMatchBean salesPromMatchBean : salesPromMatchBeans) {
					SalesPromMatchInfo salesPromMatchInfo = new SalesPromMatchInfo();
					salesPromMatchInfo.setKeyid(salesPromMatchBean.getKeyid());
					List<MatchProduceInfo> matchProduceInfos = new ArrayList<MatchProduceInfo>();
					for (MatchProduceBean matchProduceBean : salesPromMatchBean
							.getSelectedProduces()) {
						if (!ValidateUtil.validateEmpty(matchProduceBean.getDetailKeyid())) {
							detailKeyIds.add(matchProduceBean.getDetailKeyid());
						}
						MatchProduceInfo matchProduceInfo = new MatchProduceInfo();
						List<ProduceOptionBean> selectedOptions = matchProduceBean
								.getSelectedOptions();
						List<OptionGroupBean> matchGroupBeans = matchProduceBean
								.getOptionGroupBeans();
						List<MertOptionVo> matchMertOptionVos = new ArrayList<MertOptionVo>();
						List<OptionGroupInfo> matchOptionGroupInfos = new ArrayList<OptionGroupInfo>();
						setOption(selectedOptions, matchGroupBeans, scn, matchMertOptionVos, matchOptionGroupInfos);
						matchProduceInfo.setOptInfoAry(matchMertOptionVos
								.toArray(new MertOptionVo[matchMertOptionVos.size()]));
						matchProduceInfo.setOptionGroupInfos(matchOptionGroupInfos);
						matchProduceInfo.setProdQty("1");
						matchProduceInfo.setProdKeyId(matchProduceBean.getProdKeyId());
						matchProduceInfo.setProdName(matchProduceBean.getProdName());
						matchProduceInfo.setProdPrice(matchProduceBean.getProdPrice());
						matchProduceInfo.setMatchProScn(scn);
						matchProduceInfo.setProdDetailKeyid(matchProduceBean.getDetailKeyid());
						matchProduceInfos.add(matchProduceInfo);
					}
					salesPromMatchInfo.setChooseProductInfo(matchProduceInfos);
					promMatchInfos.add(salesPromMatchInfo);
				}
				poDetailInfo.setYoShopProduceInfos(promMatchInfos);
				// addProdScns holds values only for units without promotion matches whose product
				// already exists on confirmGetPoResult: maxScn 5 and quantity 3 give "6,7,8";
				// otherwise it is an empty string. Each such unit rewrites it, so the last merged
				// unit leaves the full range.
				if (produceSpecVo.getSalesPromMatchBeans().size() <= 0) {
					StringBuilder addProdScns = new StringBuilder();
					int prodQty = Integer.valueOf(poDetailInfo.getProdQty());
					if (confirmGetPoResult!=null) {
						if (isExistProd) {
							for (int i = maxScn + 1; i <= maxScn + prodQty; i++) {
								addProdScns.append(i);
								if (i<maxScn + prodQty) {
									addProdScns.append(comma);
								}
							}
						}
					}
					poDetailInfo.setAddProdScns(addProdScns.toString());
				}
				// Merged lines are already in the list and are not added twice.
				if (!isSaveProdDetail) {
					detailInfos.add(poDetailInfo);
				}
			}
		} 
		return detailInfos;
	}

	/**
	 * Converts option beans into MertOptionVo entries appended to mertOptionVos, and each group
	 * bean into an OptionGroupInfo with its key id and an array of its selected options, appended
	 * to optionGroupInfos. Each bean's prodscn is overwritten with scn as text, so the input beans
	 * change too, and each non-empty detail key id is recorded in optDetailKeyIds.
	 */
	private void setOption(List<ProduceOptionBean> produceOptionBeans,
			List<OptionGroupBean> groupBeans, long scn,
			List<MertOptionVo> mertOptionVos,
			List<OptionGroupInfo> optionGroupInfos) {
		for (ProduceOptionBean produceOptionBean : produceOptionBeans) {
			if (!ValidateUtil.validateEmpty(produceOptionBean.getDetailKeyid())) {
				optDetailKeyIds.add(produceOptionBean.getDetailKeyid());
			}
			produceOptionBean.setProdscn("" + scn);
			MertOptionVo mertOptionVo = produceOptionBean
					.toMertOptionVo();
			mertOptionVos.add(mertOptionVo);
		}
		for (OptionGroupBean groupBean : groupBeans) {
			OptionGroupInfo groupInfo = new OptionGroupInfo();
			groupInfo.setKeyid(groupBean.getKeyid());
			List<ProduceOptionBean> selectedOptions = groupBean.getSelectedOptions();
			// The array has one slot per selected option, and index i fills each slot once.
			MertOptionVo[] selectedMertAry = new MertOptionVo[selectedOptions.size()];
			for (int i = 0; i < selectedOptions.size(); i++) {
				ProduceOptionBean produceOptionBean = selectedOptions.get(i);
				if (!ValidateUtil.validateEmpty(produceOptionBean.getDetailKeyid())) {
					optDetailKeyIds.add(produceOptionBean.getDetailKeyid());
				}
				produceOptionBean.setProdscn("" + scn);
				MertOptionVo mertOptionVo = produceOptionBean.toMertOptionVo();
				selectedMertAry[i] = mertOptionVo;
			}
			groupInfo.setOptInfoAry(selectedMertAry);
			optionGroupInfos.add(groupInfo);
		}
	}

	/**
	 * Builds a remark-only option with zero quantity and zero amount; the third argument is stored
	 * as the option's product key id.
	 */
	private MertOptionVo genCustomOption(String remark, long scn,
			String produceDetailKeyId) {
		MertOptionVo mertOptionVo = new MertOptionVo();
		mertOptionVo.setOptQty(0);
		mertOptionVo.setOptName(remark);
		mertOptionVo.setProdScn(scn);
		mertOptionVo.setOptAmt(0.00d);
		mertOptionVo.setProdkeyid(produceDetailKeyId);
		return mertOptionVo;
	}
	
	/**
	 * Builds a print copy of confirmGetPoResult whose product array holds only the units of
	 * confirmOrderVo, merged by product (and first spec) into lines with quantity, options, option
	 * amount, promotion matches and a readable alias. The clone keeps the other fields of the
	 * existing result, and its three amount fields are set to empty strings. Unlike
	 * setPoDetailInfoList, serials here restart at 1 for each line.
	 */
	public GetPoResult getPrintResult(ConfirmOrderVo confirmOrderVo,
			GetPoResult confirmGetPoResult) {
		GetPoResult getPoResult =(GetPoResult) confirmGetPoResult.clone();
		List<ProduceSpecVo> produceSpecVoList = confirmOrderVo.getProduceSpecVoList();
		List<YoShopProduceInfo> produceInfos = new ArrayList<YoShopProduceInfo>();
		for (ProduceSpecVo produceSpecVo : produceSpecVoList) {
			StringBuffer aliasName = new StringBuffer();
			StringBuffer optName = new StringBuffer();
			StringBuilder prodName = new StringBuilder();
			YoShopProduceBean produceBean = produceSpecVo.getProduceBean();
			YoShopProduceSpecBean yoShopItemBean = produceSpecVo.getSpecBean();
			List<SalesPromMatchBean> salesPromMatchBeans = produceSpecVo.getSalesPromMatchBeans();
			YoShopProduceInfo produceInfo = new YoShopProduceInfo();
			// Serial of a unit within its line: 1 for a new line, else the new quantity, so the
			// third copy of a product gets 3.
			long scn = 1L;
			boolean isSaveProd = false;
			// Same merge rule as setPoDetailInfoList, but the spec is compared with the first
			// entry of the line's spec list.
			if (produceBean.getProdName().indexOf(prodSeparate) != 0) {
				loop: for (YoShopProduceInfo yoShopProduceInfo : produceInfos) {
					if (yoShopProduceInfo.getProdKeyId().equals(produceBean.getProdKeyId())) {
						if (!produceSpecVo.isHasSpec()) {
							isSaveProd = true;
							produceInfo = yoShopProduceInfo;
							break loop;
						} else {
							if (produceSpecVo.isHasSpec()
									&& yoShopProduceInfo
											.getYoShopProduceSpecInfos().get(0) != null
									&& yoShopProduceInfo
											.getYoShopProduceSpecInfos().get(0)
											.getKeyid()
											.equals(yoShopItemBean.getKeyid())) {
								isSaveProd = true;
								produceInfo = yoShopProduceInfo;
								break loop;
							}
						}
					}
				}
			}
			if (!isSaveProd) {
				// A new line takes the product bean's own conversion, with quantity set to 1.
				produceInfo = produceBean.toYoShopProduceInfo();
				produceInfo.setProdQty("1");
			} else {
				int prodQty = 0;
				if (!ValidateUtil.validateEmpty(produceInfo.getProdQty())) {
					prodQty = Integer.valueOf(produceInfo.getProdQty());
				}
				prodQty = prodQty + 1;
				produceInfo.setProdQty("" + prodQty);
				scn = prodQty;
			}
			List<YoShopProduceSpecInfo> yoShopItemInfos = new ArrayList<YoShopProduceSpecInfo>();
			// Only the first unit of a spec line sets the spec list and adds the spec name in
			// full-width brackets, e.g. "Tea" with spec "Large" becomes "Tea（Large）".
			if (yoShopItemBean != null&&produceSpecVo.isHasSpec()) {
				if (!isSaveProd) {
					YoShopProduceSpecInfo yoShopProduceSpecInfo = new YoShopProduceSpecInfo();
					yoShopProduceSpecInfo.setProdPrice(yoShopItemBean.getProdPrice());
					yoShopProduceSpecInfo.setProdName(yoShopItemBean.getProdName());
					yoShopProduceSpecInfo.setKeyid(yoShopItemBean.getKeyid());
					yoShopItemInfos.add(yoShopProduceSpecInfo);
					produceInfo.setYoShopProduceSpecInfos(yoShopItemInfos);
					prodName.append(produceInfo.getProdName()).append("（").append(yoShopItemBean.getProdName()).append("）");
					produceInfo.setProdName(prodName.toString());
				}
			}
			List<SalesPromMatchInfo> salesPromMatchInfos = new ArrayList<SalesPromMatchInfo>();
			List<ProduceOptionInfo> produceOptionInfos = new ArrayList<ProduceOptionInfo>();
			List<OptionGroupInfo> optionGroupInfos = new ArrayList<OptionGroupInfo>();
			List<OptionRemarkGroupInfo>  optionRemarkGroupInfos = new ArrayList<OptionRemarkGroupInfo>();
			double optAmt = 0.00d;

			// On a merge the stored lists are reused and optAmt starts from the line's stored
			// option amount, so it ends as the sum over every unit.
			if (isSaveProd) {
				salesPromMatchInfos = produceInfo.getSalesPromMatchInfos();
				ProduceOptionInfo[] produceOptionInfoAry = produceInfo.getProdOptAry();
				for (ProduceOptionInfo produceOptionInfo : produceOptionInfoAry) {
					produceOptionInfos.add(produceOptionInfo);
				}
				optionGroupInfos = produceInfo.getOptionGroupInfos();
				optionRemarkGroupInfos = produceInfo.getOptionRemarkGroupInfos();
				optAmt = optAmt+produceInfo.getOptAmtD();
			}
			List<ProduceOptionBean> produceOptionBeans = produceSpecVo.getProduceOptionBeans();
			List<OptionGroupBean> optionGroupBeans = produceSpecVo.getOptionGroupBeans();
			// Each option adds the text "name", then " x" and cartNum when addCartNum > 0, then
			// "/$" and the price when it is above 0, then a comma; e.g. "Ice", and "Pearl" with
			// addCartNum > 0, cartNum 2 and price 1.5, give "Ice,Pearl x2/$1.5,". Its price is
			// added to optAmt.
			for (ProduceOptionBean produceOptionBean : produceOptionBeans) {
				produceOptionBean.setProdscn(""+scn);
				produceOptionInfos.add(produceOptionBean.toProduceOptionInfo());
				optName.append(produceOptionBean.getOptName());
				if (produceOptionBean.getAddCartNum()>0) {
					optName.append(x).append(produceOptionBean.getCartNum());
				}
				if (produceOptionBean.getPriceValueD()>0) {
					optName.append(dollar).append(produceOptionBean.getPriceValue());
				}
				optName.append(comma);
				optAmt =optAmt+produceOptionBean.getPriceValueD();
			}
			// Grouped options add text and amount the same way; the OptionGroupInfo made here
			// carries the options but no key id.
			for (OptionGroupBean optionGroupBean : optionGroupBeans) {
				OptionGroupInfo optionGroupInfo = new OptionGroupInfo();
				List<ProduceOptionInfo> selectedProductInfos = new ArrayList<ProduceOptionInfo>();
				for (ProduceOptionBean produceOptionBean : optionGroupBean.getSelectedOptions()) {
					produceOptionBean.setProdscn(""+scn);
					selectedProductInfos.add(produceOptionBean.toProduceOptionInfo());
					optName.append(produceOptionBean.getOptName());
					if (produceOptionBean.getAddCartNum()>0) {
						optName.append(x).append(produceOptionBean.getCartNum());
					}
					if (produceOptionBean.getPriceValueD()>0) {
						optName.append(dollar).append(produceOptionBean.getPriceValue());
					}
					optName.append(comma);
					optAmt =optAmt+produceOptionBean.getPriceValueD();
				}
				optionGroupInfo.setOptionProductInfo(selectedProductInfos);
				optionGroupInfos.add(optionGroupInfo);
			}
			List<OptionRemarkBean> optionRemarkBeans = produceSpecVo.getOptionRemarkBeans();
			// Each unit adds one remark group, even an empty one, and remark names join the option
			// text.
			OptionRemarkGroupInfo optionRemarkGroupInfo = new OptionRemarkGroupInfo();
			List<OptionRemarkInfo> optionRemarkInfos = new ArrayList<OptionRemarkInfo>();
			for (OptionRemarkBean optionRemarkBean:optionRemarkBeans){
				OptionRemarkInfo optionRemarkInfo = optionRemarkBean.toOptionRemarkInfo();
				optionRemarkInfo.setScn(scn);
				optionRemarkInfos.add(optionRemarkInfo);
				optName.append(optionRemarkBean.getOptRmkName());
				optName.append(comma);
			}
			optionRemarkGroupInfo.setOptionRemarkInfos(optionRemarkInfos);
			optionRemarkGroupInfos.add(optionRemarkGroupInfo);
			// The last comma is replaced by the separator, so the example becomes "Ice,Pearl
			// x2/$1.5 ** "; empty text stays empty.
			if (optName.length()>0) {
				optName.deleteCharAt(optName.length()-1);
				optName.append(separate);
			}
			produceInfo.setProdOptAry(produceOptionInfos.toArray(new ProduceOptionInfo[produceOptionInfos.size()]));
			produceInfo.setOptionGroupInfos(optionGroupInfos);
			produceInfo.setOptionRemarkGroupInfos(optionRemarkGroupInfos);
			// optAmt is stored as the decimal string of a double.
			produceInfo.setOptAmt(""+optAmt);
			// Each promotion carries its name and price; each chosen product becomes a one-unit
			// line with this unit's scn and an alias "name(options)" built from its flat and
			// grouped options, or just the name when getOptionNames returns empty text.
			for (SalesPromMatchBean salesPromMatchBean : salesPromMatchBeans) {
				SalesPromMatchInfo salesPromMatchInfo = new SalesPromMatchInfo();
				salesPromMatchInfo.setKeyid(salesPromMatchBean.getKeyid());
				salesPromMatchInfo.setPromName(salesPromMatchBean.getPromName());
				salesPromMatchInfo.setPromPrice(salesPromMatchBean.getPromPrice());
				List<YoShopProduceInfo> yoShopProduceInfos = new ArrayList<YoShopProduceInfo>();
				for (MatchProduceBean matchProduceBean : salesPromMatchBean.getSelectedProduces()){
					// aliasName is reused for each chosen product, so it is cleared first.
					aliasName.setLength(0);
					YoShopProduceInfo yoShopProduceInfo = new YoShopProduceInfo();
					List<ProduceOptionBean> selectedOptions = matchProduceBean.getSelectedOptions();
					List<OptionGroupBean> matchGroupBeans = matchProduceBean.getOptionGroupBeans();
					List<ProduceOptionInfo> matchProduceOptionInfos = new ArrayList<ProduceOptionInfo>();
					List<OptionGroupInfo> matchOptionGroupInfos = new ArrayList<OptionGroupInfo>();
					List<ProduceOptionBean> allMatchProductInfos = new ArrayList<ProduceOptionBean>();
					allMatchProductInfos.addAll(selectedOptions);
					for (ProduceOptionBean produceOptionBean : selectedOptions) {
						produceOptionBean.setProdscn(""+scn);
						matchProduceOptionInfos.add(produceOptionBean.toProduceOptionInfo());
					}

					for (OptionGroupBean matchGroupBean : matchGroupBeans) {
						OptionGroupInfo matchOptionGroupInfo = new OptionGroupInfo();
						List<ProduceOptionInfo> matchProductInfos = new ArrayList<ProduceOptionInfo>();
						allMatchProductInfos.addAll(matchGroupBean.getSelectedOptions());
						for (ProduceOptionBean produceOptionBean : matchGroupBean.getSelectedOptions()) {
							produceOptionBean.setProdscn(""+scn);
							matchProductInfos.add(produceOptionBean.toProduceOptionInfo());
						}
						matchOptionGroupInfo.setOptionProductInfo(matchProductInfos);
						matchOptionGroupInfos.add(matchOptionGroupInfo);
					}
					yoShopProduceInfo.setProdOptAry(matchProduceOptionInfos
							.toArray(new ProduceOptionInfo[matchProduceOptionInfos.size()]));
					yoShopProduceInfo.setOptionGroupInfos(matchOptionGroupInfos);
					yoShopProduceInfo.setProdQty("1");
					yoShopProduceInfo.setProdKeyId(matchProduceBean.getProdKeyId());
					yoShopProduceInfo.setProdName(matchProduceBean.getProdName());
					yoShopProduceInfo.setProdPrice(matchProduceBean.getProdPrice());
					yoShopProduceInfo.setMatchProScn(scn);
					String optionMatchNames = YoShopBusiness.shareInstance().getOptionNames(allMatchProductInfos);
					if (!ValidateUtil.validateEmpty(optionMatchNames)) {
						aliasName.append(matchProduceBean.getProdName());
						aliasName.append(leftBracket).append(optionMatchNames).append(rightBracket);
					}else {
						aliasName.append(matchProduceBean.getProdName());
					}
					yoShopProduceInfo.setProdAliasName(aliasName.toString());
					yoShopProduceInfos.add(yoShopProduceInfo);
				}
				salesPromMatchInfo.setOptionProductInfo(yoShopProduceInfos);
				salesPromMatchInfos.add(salesPromMatchInfo);
			}
			// Any promotion match, including ones carried over from earlier merged units, makes
			// this a package line ("1").
			if (salesPromMatchInfos.size()>0) {
				produceInfo.setPackageType("1");
			}else {
				produceInfo.setPackageType("0");
			}
			// Alias rules: a package line shows only its name. Otherwise, when this unit wrote
			// option text, a merged line drops the last character of its stored alias (the closing
			// bracket), adds " ** " and the new options and closes again, e.g. "Tea(Ice)" plus
			// "Sugar" gives "Tea(Ice ** Sugar)"; a new line gets "name(options)". Without option
			// text the stored alias is kept.
			aliasName.setLength(0);
			if (!"1".equals(produceInfo.getPackageType())) {
				// The text is longer than " ** " and contains it only when some option or remark
				// name was written for this unit.
				if (optName.length()>separate.length()&&optName.lastIndexOf(separate)!=-1) {
					if (isSaveProd&&produceInfo.getProdAliasName().length()>0) {
						aliasName.append(produceInfo.getProdAliasName());
						aliasName.delete(produceInfo.getProdAliasName().length()-1, produceInfo.getProdAliasName().length());
						aliasName.append(separate);
						optName.delete(optName.length()-separate.length(), optName.length());
						aliasName.append(optName);
						aliasName.append(rightBracket);
					}else {
						optName.delete(optName.length()-separate.length(), optName.length());
						aliasName.append(produceInfo.getProdName());
						aliasName.append(leftBracket);
						aliasName.append(optName);
						aliasName.append(rightBracket);
					}
				}else {
					aliasName.append(produceInfo.getProdAliasName());
				}
			}else {
				aliasName.append(produceInfo.getProdName());
			}
			produceInfo.setProdAliasName(aliasName.toString());
			produceInfo.setSalesPromMatchInfos(salesPromMatchInfos);
			if (!isSaveProd) {
				produceInfos.add(produceInfo);
			}
		}
		// Second pass over the finished lines: discount amount and fallback alias.
		for (YoShopProduceInfo yoShopProduceInfo2 : produceInfos) {
			// The discount amount is quantity × initial price × (1 − disRate) when that factor is
			// strictly between 0 and 1, e.g. disRate 0.8, quantity 2 and price 10 give about 4;
			// otherwise it is "0.00".
			double prodDisRate = 1-yoShopProduceInfo2.getDisRateD();
				if (prodDisRate > 0&&prodDisRate<1) {
					yoShopProduceInfo2.setDisAmt(YpNumberUtil
							.decimalFormat_2((yoShopProduceInfo2.getQty()*Double.parseDouble(yoShopProduceInfo2.getProdInitPrice()))
									*prodDisRate));
				} else {
					yoShopProduceInfo2.setDisAmt("0.00");
				}
				// A line that still has no alias shows its product name.
				if (ValidateUtil.validateEmpty(yoShopProduceInfo2.getProdAliasName())) {
					yoShopProduceInfo2.setProdAliasName(yoShopProduceInfo2.getProdName());
				}
		}
		getPoResult.setProdAry(produceInfos.toArray(new YoShopProduceInfo[produceInfos.size()]));
		getPoResult.setPoAmt("".intern());
		getPoResult.setDiscAmt("".intern());
		getPoResult.setOrderAmt("".intern());
		return getPoResult;
	}
	
	/**
	 * Works like getPrintResult but every amount becomes "0.00": the product bean price, spec
	 * price, each option bean's price and each promotion price are overwritten before conversion,
	 * and the input beans keep those zeros. There is no name-marker check, no option remarks, no
	 * option amount and no discount pass; chosen promotion products get price "0.00" while their
	 * option beans keep their own price values.
	 */
	public GetPoResult getUnlimitResult(ConfirmOrderVo confirmOrderVo,
			GetPoResult confirmGetPoResult) {
		GetPoResult getPoResult =(GetPoResult) confirmGetPoResult.clone();
		List<ProduceSpecVo> produceSpecVoList = confirmOrderVo.getProduceSpecVoList();
		List<YoShopProduceInfo> produceInfos = new ArrayList<YoShopProduceInfo>();
		for (ProduceSpecVo produceSpecVo : produceSpecVoList) {
			StringBuffer aliasName = new StringBuffer();
			StringBuffer optName = new StringBuffer();
			StringBuilder prodName = new StringBuilder();
			YoShopProduceBean produceBean = produceSpecVo.getProduceBean();
			YoShopProduceSpecBean yoShopItemBean = produceSpecVo.getSpecBean();
			List<SalesPromMatchBean> salesPromMatchBeans = produceSpecVo.getSalesPromMatchBeans();
			YoShopProduceInfo produceInfo = new YoShopProduceInfo();
			long scn = 1L;
			boolean isSaveProd = false;
			// Every repeat with the same product key (and the same first spec key when hasSpec)
			// merges, even when the name starts with the marker.
			loop: for (YoShopProduceInfo yoShopProduceInfo : produceInfos) {
					if (yoShopProduceInfo.getProdKeyId().equals(produceBean.getProdKeyId())) {
						if (!produceSpecVo.isHasSpec()) {
							isSaveProd = true;
							produceInfo = yoShopProduceInfo;
							break loop;
						} else {
							if (produceSpecVo.isHasSpec()
									&& yoShopProduceInfo
											.getYoShopProduceSpecInfos().get(0) != null
									&& yoShopProduceInfo
											.getYoShopProduceSpecInfos().get(0)
											.getKeyid()
											.equals(yoShopItemBean.getKeyid())) {
								isSaveProd = true;
								produceInfo = yoShopProduceInfo;
								break loop;
							}
						}
					}
			}
			if (!isSaveProd) {
				// Written on the bean before conversion so the new line's price is "0.00".
				produceBean.setProdPrice("0.00");
				produceInfo = produceBean.toYoShopProduceInfo();
				produceInfo.setProdQty("1");
			} else {
				int prodQty = 0;
				if (!ValidateUtil.validateEmpty(produceInfo.getProdQty())) {
					prodQty = Integer.valueOf(produceInfo.getProdQty());
				}
				prodQty = prodQty + 1;
				produceInfo.setProdQty("" + prodQty);
				scn = prodQty;
			}
			List<YoShopProduceSpecInfo> yoShopItemInfos = new ArrayList<YoShopProduceSpecInfo>();
			if (yoShopItemBean != null&&produceSpecVo.isHasSpec()) {
				if (!isSaveProd) {
					YoShopProduceSpecInfo yoShopProduceSpecInfo = new YoShopProduceSpecInfo();
					yoShopProduceSpecInfo.setProdPrice("0.00");
					yoShopProduceSpecInfo.setProdName(yoShopItemBean.getProdName());
					yoShopProduceSpecInfo.setKeyid(yoShopItemBean.getKeyid());
					yoShopItemInfos.add(yoShopProduceSpecInfo);
					produceInfo.setYoShopProduceSpecInfos(yoShopItemInfos);
					prodName.append(produceInfo.getProdName()).append("（").append(yoShopItemBean.getProdName()).append("）");
					produceInfo.setProdName(prodName.toString());
				}
			}
			List<SalesPromMatchInfo> salesPromMatchInfos = new ArrayList<SalesPromMatchInfo>();
			List<ProduceOptionInfo> produceOptionInfos = new ArrayList<ProduceOptionInfo>();
			List<OptionGroupInfo> optionGroupInfos = new ArrayList<OptionGroupInfo>();

			if (isSaveProd) {
				salesPromMatchInfos = produceInfo.getSalesPromMatchInfos();
				ProduceOptionInfo[] produceOptionInfoAry = produceInfo.getProdOptAry();
				for (ProduceOptionInfo produceOptionInfo : produceOptionInfoAry) {
					produceOptionInfos.add(produceOptionInfo);
				}
				optionGroupInfos = produceInfo.getOptionGroupInfos();
			}
			List<ProduceOptionBean> produceOptionBeans = produceSpecVo.getProduceOptionBeans();
			List<OptionGroupBean> optionGroupBeans = produceSpecVo.getOptionGroupBeans();
			for (ProduceOptionBean produceOptionBean : produceOptionBeans) {
				produceOptionBean.setProdscn(""+scn);
				// The price is set before conversion and before the price test that decides the
				// "/$" label part.
				produceOptionBean.setPriceValue("0.00");
				produceOptionInfos.add(produceOptionBean.toProduceOptionInfo());
				optName.append(produceOptionBean.getOptName());
				if (produceOptionBean.getAddCartNum()>0) {
					optName.append(x).append(produceOptionBean.getCartNum());
				}
				if (produceOptionBean.getPriceValueD()>0) {
					optName.append(dollar).append(produceOptionBean.getPriceValue());
				}
				optName.append(comma);
			}
			for (OptionGroupBean optionGroupBean : optionGroupBeans) {
				OptionGroupInfo optionGroupInfo = new OptionGroupInfo();
				List<ProduceOptionInfo> selectedProductInfos = new ArrayList<ProduceOptionInfo>();
				for (ProduceOptionBean produceOptionBean : optionGroupBean.getSelectedOptions()) {
					produceOptionBean.setProdscn(""+scn);
					produceOptionBean.setPriceValue("0.00");
					selectedProductInfos.add(produceOptionBean.toProduceOptionInfo());
					optName.append(produceOptionBean.getOptName());
					if (produceOptionBean.getAddCartNum()>0) {
						optName.append(x).append(produceOptionBean.getCartNum());
					}
					if (produceOptionBean.getPriceValueD()>0) {
						optName.append(dollar).append(produceOptionBean.getPriceValue());
					}
					optName.append(comma);
				}
				optionGroupInfo.setOptionProductInfo(selectedProductInfos);
				optionGroupInfos.add(optionGroupInfo);
			}
			// Same separator trim as in getPrintResult.
			if (optName.length()>0) {
				optName.deleteCharAt(optName.length()-1);
				optName.append(separate);
			}
			produceInfo.setProdOptAry(produceOptionInfos.toArray(new ProduceOptionInfo[produceOptionInfos.size()]));
			produceInfo.setOptionGroupInfos(optionGroupInfos);
			for (SalesPromMatchBean salesPromMatchBean : salesPromMatchBeans) {
				SalesPromMatchInfo salesPromMatchInfo = new SalesPromMatchInfo();
				salesPromMatchInfo.setKeyid(salesPromMatchBean.getKeyid());
				salesPromMatchInfo.setPromPrice("0.00");
				List<YoShopProduceInfo> yoShopProduceInfos = new ArrayList<YoShopProduceInfo>();
				for (MatchProduceBean matchProduceBean : salesPromMatchBean.getSelectedProduces()){
					YoShopProduceInfo yoShopProduceInfo = new YoShopProduceInfo();
					aliasName.setLength(0);
					List<ProduceOptionBean> selectedOptions = matchProduceBean.getSelectedOptions();
					List<OptionGroupBean> matchGroupBeans = matchProduceBean.getOptionGroupBeans();
					List<ProduceOptionInfo> matchProduceOptionInfos = new ArrayList<ProduceOptionInfo>();
					List<OptionGroupInfo> matchOptionGroupInfos = new ArrayList<OptionGroupInfo>();
					List<ProduceOptionBean> allMatchProductInfos = new ArrayList<ProduceOptionBean>();
					allMatchProductInfos.addAll(selectedOptions);
					for (ProduceOptionBean produceOptionBean : selectedOptions) {
						produceOptionBean.setProdscn(""+scn);
						matchProduceOptionInfos.add(produceOptionBean.toProduceOptionInfo());
					}

					for (OptionGroupBean matchGroupBean : matchGroupBeans) {
						OptionGroupInfo matchOptionGroupInfo = new OptionGroupInfo();
						List<ProduceOptionInfo> matchProductInfos = new ArrayList<ProduceOptionInfo>();
						allMatchProductInfos.addAll(matchGroupBean.getSelectedOptions());
						for (ProduceOptionBean produceOptionBean : matchGroupBean.getSelectedOptions()) {
							produceOptionBean.setProdscn(""+scn);
							matchProductInfos.add(produceOptionBean.toProduceOptionInfo());
						}
						matchOptionGroupInfo.setOptionProductInfo(matchProductInfos);
						matchOptionGroupInfos.add(matchOptionGroupInfo);
					}
					yoShopProduceInfo.setProdOptAry(matchProduceOptionInfos
							.toArray(new ProduceOptionInfo[matchProduceOptionInfos.size()]));
					yoShopProduceInfo.setOptionGroupInfos(matchOptionGroupInfos);
					yoShopProduceInfo.setProdQty("1");
					yoShopProduceInfo.setProdKeyId(matchProduceBean.getProdKeyId());
					yoShopProduceInfo.setProdName(matchProduceBean.getProdName());
					yoShopProduceInfo.setProdPrice("0.00");
					yoShopProduceInfo.setMatchProScn(scn);
					String optionMatchNames = YoShopBusiness.shareInstance().getOptionNames(allMatchProductInfos);
					if (!ValidateUtil.validateEmpty(optionMatchNames)) {
						aliasName.append(matchProduceBean.getProdName());
						aliasName.append(leftBracket).append(optionMatchNames).append(rightBracket);
					}else {
						aliasName.append(matchProduceBean.getProdName());
					}
					yoShopProduceInfo.setProdAliasName(aliasName.toString());
					yoShopProduceInfos.add(yoShopProduceInfo);
				}
				salesPromMatchInfo.setOptionProductInfo(yoShopProduceInfos);
				salesPromMatchInfos.add(salesPromMatchInfo);
			}
			if (salesPromMatchInfos.size()>0) {
				produceInfo.setPackageType("1");
			}else {
				produceInfo.setPackageType("0");
			}
			aliasName.setLength(0);
			// Same alias rules as in getPrintResult.
			if (!"1".equals(produceInfo.getPackageType())) {
				if (optName.length()>separate.length()&&optName.lastIndexOf(separate)!=-1) {
					if (isSaveProd&&produceInfo.getProdAliasName().length()>0) {
						aliasName.append(produceInfo.getProdAliasName());
						aliasName.delete(produceInfo.getProdAliasName().length()-1, produceInfo.getProdAliasName().length());
						aliasName.append(separate);
						optName.delete(optName.length()-separate.length(), optName.length());
						aliasName.append(optName);
						aliasName.append(rightBracket);
					}else {
						optName.delete(optName.length()-separate.length(), optName.length());
						aliasName.append(produceInfo.getProdName());
						aliasName.append(leftBracket);
						aliasName.append(optName);
						aliasName.append(rightBracket);
					}
				}else {
					aliasName.append(produceInfo.getProdAliasName());
				}
			}else {
				aliasName.append(produceInfo.getProdName());
			}
			produceInfo.setProdAliasName(aliasName.toString());
			produceInfo.setSalesPromMatchInfos(salesPromMatchInfos);
			if (!isSaveProd) {
				produceInfos.add(produceInfo);
			}
		}
		// Only the alias fallback runs here; no discount is computed.
		for (YoShopProduceInfo yoShopProduceInfo2 : produceInfos) {
				if (ValidateUtil.validateEmpty(yoShopProduceInfo2.getProdAliasName())) {
					yoShopProduceInfo2.setProdAliasName(yoShopProduceInfo2.getProdName());
				}
		}
		getPoResult.setProdAry(produceInfos.toArray(new YoShopProduceInfo[produceInfos.size()]));
		getPoResult.setPoAmt("".intern());
		getPoResult.setDiscAmt("".intern());
		getPoResult.setOrderAmt("".intern());
		return getPoResult;
	}

	/**
	 * Joins the option names of a product line: grouped options first, then flat options with " x"
	 * and the quantity when it is above 1, all comma-separated, e.g. groups A, B and flat C with
	 * quantity 2 give "A,B,C x2".
	 */
	private String matchProdOptName(YoShopProduceInfo yoShopProduceInfo) {
		StringBuilder builder = new StringBuilder();
		if (yoShopProduceInfo.getOptionGroupInfos()!=null&&yoShopProduceInfo.getOptionGroupInfos().size()>0) {
			for (OptionGroupInfo groupBean:yoShopProduceInfo.getOptionGroupInfos()) {
				for (ProduceOptionInfo produceOptionBean:groupBean.getOptionProductInfo()) {
					builder.append(produceOptionBean.getOptName());
					builder.append(comma);
				}
			}
			// Drops the trailing comma of the group part.
			if (builder.length()>0) {
				builder.deleteCharAt(builder.length()-1);
			}
		}

		if (yoShopProduceInfo.getProdOptAry()!=null&&yoShopProduceInfo.getProdOptAry().length>0) {
			// Adds the comma between the two parts only when groups exist.
			if (yoShopProduceInfo.getOptionGroupInfos().size()>0) {
				builder.append(comma);
			}
			for (ProduceOptionInfo produceOptionBean:yoShopProduceInfo.getProdOptAry()) {
				builder.append(produceOptionBean.getOptName());
				if (produceOptionBean.getQtyInt()>1) {
					builder.append(x);
					builder.append(produceOptionBean.getQty());
				}
				builder.append(comma);
			}
			if (builder.length()>0) {
				builder.deleteCharAt(builder.length()-1);
			}
		}
		return builder.toString();
	}
	
	/**
	 * Builds a revise request: detail lines from setPoDetailInfoList with no existing order, so
	 * print levels start at 1 and serials at 1 unless prodScn overrides, then lists the key ids
	 * that OperateSpecProduceBusiness holds but this instance has not recorded.
	 */
	private CasherProdDetailInfo setReviseProdDetailInfo(
			ConfirmOrderVo confirmBean) {
		CasherProdDetailInfo refundRequestProdInfo = new CasherProdDetailInfo();
		refundRequestProdInfo.setOldFlag(false);
		// Has to run before the comparisons below, since it adds this order's key ids to the
		// shared lists they check.
		List<YoShopPoDetailInfo> detailInfos = setPoDetailInfoList(confirmBean, null);
		refundRequestProdInfo.setProdAry(detailInfos.toArray(new YoShopPoDetailInfo[detailInfos.size()]));
		List<String> oddDetailKeyIds = new ArrayList<String>();
		List<String> oddOptKeyIds = new ArrayList<String>();
		List<String> oddOptRmkKeyIds = new ArrayList<String>();
		List<String> prodDeatilKeyIds = OperateSpecProduceBusiness.shareInstance().getDetailKeyId();
		List<String> optKeyIds = OperateSpecProduceBusiness.shareInstance().getOptDetailKeyId();
		List<String> optRmkKeyIds = OperateSpecProduceBusiness.shareInstance().getOptRemarkKeyId();
		// A detail id missing from detailKeyIds becomes a detail to delete; option and remark ids
		// are checked the same way against optDetailKeyIds and optRemarkKeyIds.
		for (String prodDeatilKeyId : prodDeatilKeyIds) {
			if (!detailKeyIds.contains(prodDeatilKeyId)) {
				oddDetailKeyIds.add(prodDeatilKeyId);
			}
		}
		for (String optKeyId : optKeyIds) {
			if (!optDetailKeyIds.contains(optKeyId)) {
				oddOptKeyIds.add(optKeyId);
			}
		}
		for (String optRmkKeyId : optRmkKeyIds) {
			if (!optRemarkKeyIds.contains(optRmkKeyId)) {
				oddOptRmkKeyIds.add(optRmkKeyId);
			}
		}
		refundRequestProdInfo.setOddOptRmkKeyIds(oddOptRmkKeyIds);
		refundRequestProdInfo.setOddOptKeyIds(oddOptKeyIds);
		refundRequestProdInfo.setDelDetailKeyids(oddDetailKeyIds);
		return refundRequestProdInfo;
	}
}
