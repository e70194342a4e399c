/*
 * Plain holder for one coin's data, set and read through accessors without checks. ClickCoin
 * chooses how to load a coin from its id: ids containing "Custom" or "Color_" read observeImg and
 * reverseImg as file paths, and all others read them as asset names. A defaultSide of 0 makes the
 * coin rest on its reverse face.
 */
package com.app.wintoss.cointoss;

public class CoinModel {



        String unique_id ;
        String cent;
        String observeImg;

    public String getUnique_id() {
        return unique_id;
    }

    public void setUnique_id(String unique_id) {
        this.unique_id = unique_id;
    }

    public String getCent() {
        return cent;
    }

    public void setCent(String cent) {
        this.cent = cent;
    }

    public String getObserveImg() {
        return observeImg;
    }

    public void setObserveImg(String observeImg) {
        this.observeImg = observeImg;
    }

    public String getReverseImg() {
        return reverseImg;
    }

    public void setReverseImg(String reverseImg) {
        this.reverseImg = reverseImg;
    }

    public int getDefaultSide() {
        return defaultSide;
    }

    public void setDefaultSide(int defaultSide) {
        this.defaultSide = defaultSide;
    }

    String reverseImg;
        int defaultSide;
}
