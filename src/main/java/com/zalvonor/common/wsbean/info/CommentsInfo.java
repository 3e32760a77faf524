/*
 * Holds one rating comment as a serializable bean: its text, nickname, star level, two codes and a
 * date string. Only setComtdate does real work. It trims the incoming date at its first dot before
 * storing it, so getComtdate returns the shortened form.
 */
package com.zalvonor.common.wsbean.info;

import java.io.Serializable;

public class CommentsInfo implements Serializable {
	
    private static final long serialVersionUID = 3897214161853257049L;
    
    private String comments ;
    private String nkName ;
    /**
     * A primitive int, so an unset level reads 0 rather than null. No range is enforced.
     */
    private int starLevel ;
    private String toMerberCode ;
    private String txCode ;
    private String comtdate ;
    
	public String getComments() {
		return comments;
	}

	public void setComments( String comments ) {
		this.comments = comments;
	}

	public String getNkName() {
		return nkName;
	}

	public void setNkName( String nkName ) {
		this.nkName = nkName;
	}

	public int getStarLevel() {
		return starLevel;
	}

	public void setStarLevel( int starLevel ) {
		this.starLevel = starLevel;
	}

	public String getToMerberCode() {
		return toMerberCode;
	}

	public void setToMerberCode( String toMerberCode ) {
		this.toMerberCode = toMerberCode;
	}

	public String getTxCode() {
		return txCode;
	}

	public void setTxCode( String txCode ) {
		this.txCode = txCode;
	}

	public String getComtdate() {
		return comtdate;
	}

	// Drops everything from the first "." on (e.g. fractional seconds)
	public void setComtdate( String comtdate ) {
		// For null input, index stays 0, which the check below treats like "no dot", so null is
		// stored as given.
		int index = 0 ;
		if( comtdate != null ){
			index = comtdate.indexOf(".") ;
		}
		// The test is index > 0 rather than >= 0. A value with no dot (-1) or one that starts with
		// a dot (0) is stored whole. For example, "12:30:45.123" becomes "12:30:45", but ".5"
		// stays ".5".
		if( index > 0 ){
			this.comtdate = comtdate.substring( 0,index) ;
		}else {
			this.comtdate = comtdate;
		}
	}

}
