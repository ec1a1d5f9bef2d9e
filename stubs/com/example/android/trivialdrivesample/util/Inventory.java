/*
 * Stand-in for the in-app billing helper's inventory: nothing is ever owned, so it is empty.
 */
package com.example.android.trivialdrivesample.util;

public class Inventory {
}
