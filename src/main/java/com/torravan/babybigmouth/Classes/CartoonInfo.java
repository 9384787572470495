/*
 * Plain holder for one stored row: a display name, a key and a numeric ID.
 */
package com.torravan.babybigmouth.Classes;

public class CartoonInfo {

    public String Name;
    public String Key;
    public int ID;

    public CartoonInfo(String name, String key, int id) {
        Name = name;
        Key = key;
        ID = id;
    }
}
