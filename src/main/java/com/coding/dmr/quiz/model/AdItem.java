/*
 * Empty class with no fields or methods, so its instances carry no data.
 */
package com.coding.dmr.quiz.model;

public class AdItem {
}
