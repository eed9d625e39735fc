/*
 * Named list type for StoryItemResponse entries; it adds nothing beyond ArrayList.
 */
package com.eltara.ma.app.data.models.home

class StoryResponse : ArrayList<StoryItemResponse>()
