/*
 * Generates random strings with SecureRandom. It can produce digit-only strings, strings drawn
 * from fixed character sets, and strings that alternate digits and lowercase letters.
 */
package com.zalvonor.management.utils;

import java.security.SecureRandom;
import java.util.Random;

public class RandomNumber {
    private RandomNumber(){
    }
    /**
     * Shared generator for the digit methods. The other methods each create their own SecureRandom
     * on every call.
     */
    private static  Random random = new SecureRandom();
    /**
     * Appends four independent digits from 0 to 9, so leading zeros can occur, as in "0427".
     */
    public static String GetRandom4Number() {
        String randNo = "";
        for (int i = 0; i < 4; i++) {
            randNo += random.nextInt(10);
        }
        return randNo;
    }
    /**
     * 生成length位的随机数
     * @param length 希望生成的随机数位数
     * @return 生成的随机数
     */
    public static String GetRandomNumber(int length) {
        // A length of zero or less gives an empty string.
        String randNo = "";
        for (int i = 0; i < length; i++) {
            randNo += random.nextInt(10);
        }
        return randNo;
    }

    /**
     * 生成16位的随机数，用作会员卡卡号使用
     * @return
     */
    public static String getCardNumber(){
        return GetRandomNumber(16);
    }

    /**
     * 生成4位的随机数，用作产品内部编号
     * @return
     */
    public static String getRandomProductCode(){
        return getRandomNumbStr(4);
    }

    private static String baseStr = "ABCDEFGHJKLMNPQRSTUVWXYZ123456789";
    /**
     * Each character is drawn uniformly from baseStr. A length of zero or less gives an empty
     * string.
     */
    public static String getRandomNumbStr(int length){
        Random random=new SecureRandom();
        StringBuffer buf=new StringBuffer();
        for(int i=0;i<length;i++){
            int num=random.nextInt(baseStr.length());
            buf.append(baseStr.charAt(num));
        }
        return buf.toString();
    }
    /**
     * Holds 61 characters: A to Z, the digits 1 to 9, and a to z.
     */
    private static String baseStr2 ="ABCDEFGHIJKLMNOPQRSTUVWXYZ123456789abcdefghijklmnopqrstuvwxyz";
    public static String getRandomNumbStrFromAllAbc(int length){
        Random random=new SecureRandom();
        StringBuffer buf=new StringBuffer();
        for(int i=0;i<length;i++){
            int num=random.nextInt(baseStr2.length());
            buf.append(baseStr2.charAt(num));
        }
        return buf.toString();
    }

    /**
     * Builds six characters. Even positions get '1' to '9' (49 plus 0 to 8), and odd positions get
     * 'a' to 'z' (97 plus 0 to 25), giving for example "3k7a9q".
     */
    public static String getRandomPwd(){
        String pwd = "";
        Random random=new SecureRandom();
        for (int i=0;i<6;i++){
            if(i%2==1){
                int num = random.nextInt(26)+97;
                if(i<5){
                    pwd+=String.valueOf((char)num);
                }else {
                    pwd+=String.valueOf((char)num);
                }
            }else{
                pwd+=String.valueOf((char)(random.nextInt(9)+49));
            }
        }
        return pwd;
    }

    /**
     * Uses the same alternating digit-letter pattern as getRandomPwd for n characters. If n is
     * zero or less, the result is empty.
     */
    public static String getRandomStr(int n){
        String pwd = "";
        Random random=new SecureRandom();
        for (int i=0;i<n;i++){
            if(i%2==1){
                int num = random.nextInt(26)+97;
                if(i<n-1){
                    pwd+=String.valueOf((char)num);
                }else {
                    pwd+=String.valueOf((char)num);
                }
            }else{
                pwd+=String.valueOf((char)(random.nextInt(9)+49));
            }
        }
        return pwd;
    }

    /**
     * Prints ten sample 12-digit numbers.
     */
    public static void main(String[] args) {
        for (int i = 0; i < 10; i++) {
            System.out.println(GetRandomNumber(12));
        }
    }
}
