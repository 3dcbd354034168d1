/*
 * Holds an item list and a static instance slot, both null until assigned.
 */
package app.model;

import items.Item;

import java.util.ArrayList;

public final class ItemHolder {

    public static ItemHolder instance;

    public ArrayList<Item> items;
}
