/*
 * Hands out the activity's default view-model factory or its store, picked by mode.
 */
package viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class ActivityViewModelProvider(private val activity:ComponentActivity, private val mode:Int)
    :()->Any{
    override fun invoke(): Any {
        // Modes 0 and 2 yield the factory; 1 and all other values yield the store.
        return when(mode){
            0->factory()
            1->store()
            2->factory()
            else -> store()
        }
    }

    fun factory():ViewModelProvider.Factory{
        return activity.defaultViewModelProviderFactory
    }

    fun store(): ViewModelStore{
        return activity.viewModelStore
    }

}
