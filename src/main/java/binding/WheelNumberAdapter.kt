package binding

import com.contrarywind.adapter.WheelAdapter

/**
 * Wheel adapter over a fixed list of numbers (the hours or minutes of the time picker); the item
 * at an index is the number itself.
 */
class WheelNumberAdapter(private val numbers: List<Int>) : WheelAdapter<Int> {
    override fun getItemsCount(): Int = numbers.size

    override fun getItem(index: Int): Int = numbers[index]

    override fun indexOf(o: Int): Int = numbers.indexOf(o)
}
