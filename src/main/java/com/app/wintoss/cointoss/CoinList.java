/*
 * Keeps the coin catalogue as static state shared across the app: three lists addressed by
 * position, the name of the list in use, and the last index given to ClickCoin.setCoin.
 * findCoinIndex turns a coin id into its position in the matching list.
 */
package com.app.wintoss.cointoss;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Locale;

public class CoinList {


    public static  String currantcointype = "default";
    public static int selectedIndex = 0;
    public static  List<CoinModel> list = new ArrayList<>();
    public static  List<CoinModel> customlist= new ArrayList<>();
    public static  List<CoinModel> colorlist= new ArrayList<>();
    public static Hashtable<String, List<CoinModel>> coinsByFolder = new Hashtable<>();

    /**
     * The list is picked from the lowercased id, checking "custom" before "color", and the id must
     * then match exactly.
     */
    public static  int findCoinIndex(String id){

        if(id.toLowerCase(Locale.ROOT).contains("custom")){
            for (int i = 0; i < customlist.size(); i++) {
                if(customlist.get(i).getUnique_id().equals(id)){
                    return i;
                }
            }
        }else if(id.toLowerCase(Locale.ROOT).contains("color")){
            for (int i = 0; i < colorlist.size(); i++) {
                if(colorlist.get(i).getUnique_id().equals(id)){
                    return i;
                }
            }
        }else {
            for (int i = 0; i < list.size(); i++) {
                if(list.get(i).getUnique_id().equals(id)){
                    return i;
                }
            }
        }

        // A miss returns 0, which cannot be told apart from a match at the first position.
        return 0;
    }



}
