/*
 * Groups products into their distinct categories, each paired with the products that list it, and
 * orders the pairs for display. It also picks out roaming products. Both the category list and the
 * grouped list are computed once at construction and are not refreshed afterwards.
 */
package com.eltara.ma.app.data.models.recharge

class CategorySimplifier(private var productList: ArrayList<Product>) {

    private var categories: List<Categories> = collectCategories()
    /**
     * Must stay below categories: buildCategoriesWithProducts reads categories, which would still
     * be null if this initializer ran first.
     */
    private var categoriesWithProducts: ArrayList<CategoryWithProducts> = buildCategoriesWithProducts()

    fun collectCategories(): List<Categories> {
        val list = ArrayList<Categories>()
        productList.forEach { product ->
            product.categories?.toList()?.let { list.addAll(it) }
        }
        // Drops categories shared by several products and keeps the order in which they were first
        // seen.
        return list.toMutableList().distinct()
    }

    fun getCategoriesWithProducts() = categoriesWithProducts

    fun getProductByCategory(categories: Categories): List<Product>?{
        return productList.filter {
            it.categories?.contains(categories) == true
        }.sortedByDescending {
            it.display?.displayOrder
        }.toMutableList()
    }

    fun getRoamingList() : List<Product>? {
        return productList.filter {
            "Roaming".equals(it.productSpecs?.rechargeSubType, true)
        }.sortedBy {
            it.display?.displayOrder
        }
    }

    fun buildCategoriesWithProducts(): ArrayList<CategoryWithProducts> {
        val list = ArrayList<CategoryWithProducts>()
        categories.forEach { c ->
            list.add(
                CategoryWithProducts(
                    categorie = c,
                    productsList = getProductByCategory(c)
                )
            )
        }
        sortCategoriesWithProductList(list)
        return list
    }

    // Categories whose picto text contains "*" come first, then by picto text length, picto text and name
    fun sortCategoriesWithProductList(list: ArrayList<CategoryWithProducts>) {
        // A null pictoText sorts after false under this descending first key.
        list.sortWith(
            compareByDescending<CategoryWithProducts> { it.categorie.pictoText?.contains("*") }
                .thenBy { it.categorie.pictoText?.length }
                .thenBy { it.categorie.pictoText }
                .thenBy { it.categorie.catName }

        )
    }

}
