/*
 * Builds the shared parts of a printed ticket as an ordered list of Row objects that subclasses
 * fill and return. The constructor fixes the paper width from the PageWidth and picks a localized
 * title by ticket type. The protected helpers then append rows to one printList in call order, so
 * header methods such as handleDeskNo and head must run before item and footer rows. Text lookups
 * go through getText with the stored language. converStr and isEmpty turn null order fields into
 * empty text, so missing data drops a row instead of printing it.
 */
package com.zalvonor.yocloud.bill;

import com.zalvonor.yocloud.ResumeMethodEnum;
import com.zalvonor.yocloud.TicketTypeEnum;
import com.zalvonor.yocloud.bean.OrderBean;
import com.zalvonor.yocloud.bean.ProductAttachBean;
import com.zalvonor.yocloud.style.AlignEnum;
import com.zalvonor.yocloud.style.FontWeightEnum;
import com.zalvonor.yocloud.style.RowStyle;
import com.zalvonor.yocloud.util.PageWidth;
import com.zalvonor.yocloud.util.PrintUtils;
import com.zalvonor.yocloud.util.ResourceCulture;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Support Multi Language Print
 *
 */
public abstract class Bill implements BillInterface {
    /**
     * 日期格式化工具对象
     */
    protected SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * 数值格式化工具对象
     */
    protected DecimalFormat df = new DecimalFormat("0.00");
    /**
     * 打印内容的封装
     */
    private OrderBean order;
    private TicketTypeEnum billType;
    private PageWidth pageWidth;
    private String lang;
    private String title;
    /**
     * Rows in print order; every addContent overload appends here, and subclasses return this same
     * list.
     */
    private List<Row> printList;
    /**
     * Character width used for split lines and right-alignment padding, taken from the page's
     * sub-split width at construction.
     */
    private int width;


    public Bill(String lang, OrderBean order, TicketTypeEnum billType, PageWidth pageWidth) {
        this.order = order;
        this.billType = billType;
        this.pageWidth = pageWidth;
        this.lang = lang;
        // A later setPageWidth does not update this value, so width stays what the constructor
        // read unless setWidth is called.
        this.width = this.pageWidth.getSubSplitWidth();
        printList = new ArrayList<Row>();

        // Ticket types outside this chain leave the title null, and handleDeskNo then skips the
        // title row because addContent ignores null text.
        if (TicketTypeEnum.cashier.equals(billType))
            this.title = getText("voucherCashier");
        else if (TicketTypeEnum.consumer.equals(billType))
            this.title = getText("voucherConsumer");
        else if (TicketTypeEnum.product.equals(billType))
            this.title = getText("voucherProduct");
        else if (TicketTypeEnum.productCheck.equals(billType))
            this.title = getText("voucherProductCheck");
        else if (TicketTypeEnum.productMacauFood.equals(billType))
            this.title = getText("voucher");
        else if (TicketTypeEnum.order.equals(billType))
            this.title = getText("orderVoucher");
        else if (TicketTypeEnum.bill.equals(billType))
            this.title = getText("bill");
    }

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    /**
     * Each call looks up the key for the current lang, so setLang affects only text fetched
     * afterwards; the title is resolved once in the constructor and keeps its original language.
     */
    public String getText(String key) {
        return ResourceCulture.getString(getLang(), key);
    }

    public OrderBean getOrder() {
        return order;
    }

    public void setOrder(OrderBean order) {
        this.order = order;
    }


    public TicketTypeEnum getBillType() {
        return billType;
    }

    public void setBillType(TicketTypeEnum billType) {
        this.billType = billType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public PageWidth getPageWidth() {
        return pageWidth;
    }

    public void setPageWidth(PageWidth pageWidth) {
        this.pageWidth = pageWidth;
    }

    public List<Row> getPrintList() {
        return printList;
    }

    public void setPrintList(List<Row> printList) {
        this.printList = printList;
    }


    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    /**
     * Emits the centered top block: the merchant name in big weight, the title in the largest
     * weight, then the queue number only when it is not blank after trimming. The merchant name is
     * left off product, productCheck and productMacauFood tickets, and whenever it is empty.
     */
    protected void handleDeskNo() {
        String merchantName = getOrder().getMerchantName();

        if (!TicketTypeEnum.productMacauFood.equals(billType) &&
                !TicketTypeEnum.product.equals(billType) && !TicketTypeEnum.productCheck.equals(billType)) {
            if (merchantName != null && !"".equals(merchantName)) {
                addContent(new RowStyle(AlignEnum.center, FontWeightEnum.BIG), merchantName);
            }
        }

        addContent(new RowStyle(AlignEnum.center, FontWeightEnum.VBIG), getTitle());
        if (!converStr(order.getQueueNo()).trim().equals("")) {
            addContent(new RowStyle(AlignEnum.center, FontWeightEnum.BIG), order.getQueueNo());
        }
    }

    /**
     * Closes a ticket with a dash line, a blank row and a large centered label. Present and pickup
     * orders get the desk number when it is non-empty, and nothing otherwise. Any other resume
     * method, including null, gets the takeWay text.
     */
    protected void addDeskNo() {
        addContent(PrintUtils.getSplit('-', width));
        addContent(RowTypeEnum.newRow);

        String deskNo = converStr(getOrder().getDeskNo());

        if (ResumeMethodEnum.present.equals(order.getResumeMethodEnum())) {
            if (!isEmpty(deskNo)) {
                addContent(new RowStyle(AlignEnum.center, FontWeightEnum.BIG), deskNo);
            }
        } else if (ResumeMethodEnum.pickup.equals(order.getResumeMethodEnum())) {
            if (!isEmpty(deskNo)) {
                addContent(new RowStyle(AlignEnum.center, FontWeightEnum.BIG), deskNo);
            }
        } else {
            addContent(new RowStyle(AlignEnum.center, FontWeightEnum.BIG), getText("takeWay"));
        }
    }

    /**
     * Writes the order header between an '=' line and a '-' line and always returns true. Shop
     * address and phone appear only on consumer and bill tickets; the head count appears only on
     * consumer, bill and cashier tickets, and only when it is non-empty.
     */
    protected boolean head() {
        String memberName = converStr(order.getMemberName());
        String memberTel = converStr(order.getMemberTel());
        String contactName = converStr(order.getContactName());
        String contactTel = converStr(order.getContactTelNo());
        String contactAddress = converStr(order.getContactAddress());
        Double deliverAmount = order.getDeliverAmount();
        String createBy = converStr(order.getCreateBy());

        addContent(PrintUtils.getSplit('=', width));

        // 店招地址
        if (TicketTypeEnum.consumer.equals(billType) || TicketTypeEnum.bill.equals(billType)) {
            if (!isEmpty(order.getShopAddress())) {
                addContent(getText("shopAddress") + "：" + order.getShopAddress());
            }

            if (!isEmpty(order.getTelNo())) {
                addContent(getText("telNo") + "：" + order.getTelNo());
            }

        }
        addContent(getText("orderCode") + "：" + getOrder().getOrderCode());

        // A non-empty creator replaces the orderer block; otherwise the member's name and phone
        // show on non-product tickets only when they add something beyond the contact phone.
        if (createBy.equals("")) {

            // 下单人
            if (!TicketTypeEnum.productMacauFood.equals(billType) &&
                    !TicketTypeEnum.product.equals(billType) && !TicketTypeEnum.productCheck.equals(billType)) {
                boolean isShow = false;
                // With no contact phone, the block shows when a member phone exists. With a
                // contact phone, it is hidden when the member phone equals it or ends with it:
                // member "001234" and contact "1234" match, so nothing is printed.
                if ("".equals(contactTel)) {
                    if (!memberTel.equals(""))
                        isShow = true;
                } else if (!memberTel.equals(contactTel) && !memberTel.endsWith(contactTel))
                    isShow = true;
                if (isShow) {
                    addContent(getText("ordererName") + ":" + memberName);
                    addContent(getText("ordererTel") + ":" + memberTel);
                }
            }
        } else {
            addContent(getText("createBy") + ":" + createBy);
        }

        // 用餐人数
        if ((TicketTypeEnum.consumer.equals(billType) || TicketTypeEnum.bill.equals(billType) || TicketTypeEnum.cashier.equals(billType))
                && !isEmpty(order.getHeadCount())) {
            addContent(getText("headCount") + ":" + order.getHeadCount());
        }
        // 收货信息
        addRevInfo();
        addContent(PrintUtils.getSplit('-', width));
        return true;
    }

    /**
     * Adds receiver lines by resume method: pickup gets name and phone, takeway gets name, phone
     * and address, and other methods add nothing. The delivery fee line is tied to the address, so
     * it appears only when an address is present, with the region appended in parentheses when
     * set, e.g. "5.00(North)".
     */
    private void addRevInfo() {
        String contactName = converStr(order.getContactName());
        String contactTel = converStr(order.getContactTelNo());
        String contactAddress = converStr(order.getContactAddress());
        Double deliverAmount = order.getDeliverAmount();

        if (ResumeMethodEnum.pickup.equals(order.getResumeMethodEnum())) {
            if (!isEmpty(contactName)) {
                addContent(getText("revName") + ":" + contactName);
            }
            if (!isEmpty(contactTel)) {
                addContent(getText("revTel") + ":" + contactTel);
            }
        } else if (ResumeMethodEnum.takeway.equals(order.getResumeMethodEnum())) {
            if (!isEmpty(contactName)) {
                addContent(getText("revName") + ":" + contactName);
            }
            if (!isEmpty(contactTel)) {
                addContent(getText("revTel") + ":" + contactTel);
            }
            if (!isEmpty(contactAddress)) {
                addContent(getText("revAddress") + ":" + contactAddress);
                String region = isEmpty(order.getRegion()) ? "" : "(" + order.getRegion() + ")";
                addContent(getText("deliverAmount") + ":" + df.format(deliverAmount) + region);
            }
        }
    }

    protected String getSpaces(int len) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < len; i++) {
            sb.append(" ");
        }
        return sb.toString();
    }

    /**
     * Pads so that label, padding and value fill one line: width minus len minus 14 spaces. For
     * example, width 48 and len 6 give 28 spaces; a count at or below zero gives an empty string.
     */
    protected String getSpaces(int len, int width) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < (width - len - 7 * 2); i++) {
            sb.append(" ");
        }
        return sb.toString();
    }

    /**
     * Returns the attachments whose idx equals type, in list order; a null list yields a new empty
     * list rather than null.
     */
    protected List<ProductAttachBean> getAttach(List<ProductAttachBean> list, int type) {
        List<ProductAttachBean> result = new ArrayList<ProductAttachBean>();
        if (list != null) {
            for (ProductAttachBean pab : list) {
                if (type == pab.getIdx().longValue()) {
                    result.add(pab);
                }
            }
            return result;
        } else {
            return result;
        }
    }

    protected boolean isEmpty(String value) {
        return value == null || "".equals(value);
    }

    /**
     * Whitespace-only text becomes blank rows, one per character, so " " adds one newRow and "  "
     * adds two; the empty string adds nothing and null is ignored.
     */
    protected void addContent(String str) {
        if (str == null) return;
        if (str.trim().equals("")) {
            for (int i = 0; i < str.length(); i++) {
                addContent(RowTypeEnum.newRow);
            }
        } else {
            printList.add(new Row(str));
        }
    }

    /**
     * Unlike the plain-text overload, styled text is stored as one row even when blank.
     */
    protected void addContent(RowStyle rs, String str) {
        if (str == null) return;
        printList.add(new Row(rs, str));
    }

    protected void addContent(Row row) {
        if (row == null) return;
        printList.add(row);
    }

    /**
     * 添加打印内容
     */
    protected void addContent(RowTypeEnum rte) {
        // The row is stored with empty text, so only its type distinguishes it from other rows.
        printList.add(new Row(rte, ""));
    }


    protected void addContent(RowTypeEnum rte, String str) {
        if (str == null) return;
        printList.add(new Row(rte, str));
    }

    /**
     * c / 128 is zero only for char codes 0 through 127, so this is true for ASCII characters and
     * false for all others.
     */
    public static boolean isLetter(char c) {
        return (c / 128 == 0);
    }

    /**
     * Counts one unit per ASCII character and two per other character: "ab" followed by one CJK
     * character gives 4, and null gives 0.
     */
    public int length(String value) {
        if (value == null) return 0;
        char[] valueArray = value.toCharArray();
        int counter = 0;
        for (int i = 0; i < valueArray.length; i++) {
            counter++;
            if (!isLetter(valueArray[i])) {
                counter++;
            }
        }
        return counter;
    }

    /**
     * Positive values get a leading space and two decimals, so 3.5 becomes " 3.50". Null, zero and
     * negative values give an empty string, which leaves the amount off.
     */
    public String formatDb(Double value) {
        if (value == null) {
            return "";
        } else {
            return value > 0 ? " " + df.format(value) : "";
        }
    }

    /**
     * 主要是去空，避免nullPointerException
     */
    protected String converStr(String value) {
        if (value == null) {
            return "";
        } else {
            return value;
        }
    }
}
