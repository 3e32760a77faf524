/*
 * Holds a type byte, a text and a byte array, and moves them across Android Parcels. The
 * array-taking constructor and setData both store their own copy of the array and set datalength
 * from it. The Parcel constructor reads the fields back in the same order that writeToParcel
 * writes them.
 */
package com.zalvonor.management.trans;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel order is type, length, text, then the bytes only when data is non-null and non-empty.
 */
public class TransBean implements Parcelable {
    private byte    type = 0;
    private String  text = "";
    private byte[]  data  = null;
    private int     datalength = 0;

    public TransBean(){
        this.type = 0;
        this.data = null;
        this.text = "";
        this.datalength = 0;
    }

    public TransBean(byte type, String text, byte[] data){
        this.type = type;
        this.text = text;

        // With null data, data stays null and datalength stays 0 from the field initializers.
        if(null != data ){
            this.datalength = data.length;
            this.data = new byte[this.datalength];
            System.arraycopy(data,0,this.data,0,this.datalength);
        }
    }

    public TransBean(Parcel source){
        this.type = source.readByte();
        this.datalength = source.readInt();
        this.text = source.readString();
        // A zero length means no bytes were written, so data remains null. Otherwise readByteArray
        // fills an array of the written length.
        if(this.datalength>0) {
            this.data = new byte[this.datalength];
            source.readByteArray(this.data);
        }
    }

    public byte getType() {
        return type;
    }

    public void setType(byte type) {
        this.type = type;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public byte[] getData() {
        return this.data;
    }

    public void setData(byte[] data) {
        // A null argument is ignored, so the previous data and length are kept.
        if(null != data ){
            this.datalength = data.length;
            this.data = new byte[this.datalength];
            System.arraycopy(data,0,this.data,0,this.datalength);
        }
    }

    /**
     * Android uses this to rebuild a TransBean from a Parcel and to allocate arrays of them.
     */
    public static Parcelable.Creator<TransBean> CREATOR = new Parcelable.Creator<TransBean>(){
        @Override
        public TransBean createFromParcel(Parcel source){
            return new TransBean(source);
        }

        @Override
        public TransBean[] newArray(int size){
            return new TransBean[size];
        }
    };

    @Override
    public int describeContents(){
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags){
        dest.writeByte(this.type);
        dest.writeInt(this.datalength);
        dest.writeString(this.text);
        if(null != this.data && this.datalength > 0) {
            dest.writeByteArray(this.data);
        }
    }
}
