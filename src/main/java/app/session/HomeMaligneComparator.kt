package app.session

import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Maligne
import java.util.Comparator

/**
 * Orders entries by orderConnected alone through compareValues.
 */
class HomeMaligneComparator : Comparator<Maligne> {
    override fun compare(o1: Maligne, o2: Maligne): Int {
        return compareValues(o1.orderConnected, o2.orderConnected)
    }
}
