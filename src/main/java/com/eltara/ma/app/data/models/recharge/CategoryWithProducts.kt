/*
 * Pairs one category with its products, defaulting to an empty list.
 */
package com.eltara.ma.app.data.models.recharge

import java.io.Serializable

data class CategoryWithProducts (
    var categorie: Categories,
    var productsList: List<Product>? = ArrayList()
) : Serializable
