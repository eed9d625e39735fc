package com.eltara.ma.app.ui.services

import androidx.lifecycle.ViewModel
import com.eltara.ma.app.data.models.services.VasItem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class CategoryViewModel : ViewModel() {

    // Track selected category
    private val _selectedCategory = MutableStateFlow<VasItem?>(null)
    /**
     * Read-only view of the selection. It is null until selectCategory is first called.
     */
    val selectedCategoryFlow = _selectedCategory.asStateFlow()

    // Track search text
    val searchQuery = MutableStateFlow("")

    fun selectCategory(category: VasItem) {
        _selectedCategory.value = category
    }

    fun clearSearch() {
        searchQuery.value = ""
    }

    // Clears both the selected category and the search text.
    fun reset() {
        _selectedCategory.value = null
        clearSearch()
    }
}
