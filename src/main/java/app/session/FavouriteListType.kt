package app.session

import com.eltara.ma.app.data.models.favourite.Favourite
import com.google.gson.reflect.TypeToken

/** Type token for Gson deserialization of a shortcut list. */
class FavouriteListType : TypeToken<List<Favourite>>()
