/*
 * Empty goods-list class with no fields or methods.
 */
package com.jalmelio.JalmeLioShop.entity;

public class GoodsListEntity {

}
