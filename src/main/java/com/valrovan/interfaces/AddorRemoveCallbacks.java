/*
 * Two argument-free callbacks signal only that a product was added or removed.
 */
package com.valrovan.interfaces;

public interface AddorRemoveCallbacks {

    void onAddProduct();

    void onRemoveProduct();
}
