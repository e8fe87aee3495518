package binding

import android.graphics.drawable.Drawable
import android.view.View
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Glide target for an image bound to a view that is not an ImageView (BindingAdapters.loadImage):
 * the loaded drawable becomes the view's background.
 */
class AvatarTarget(private val view: View) : SimpleTarget<Drawable>() {
    override fun onResourceReady(resource: Drawable, transition: Transition<in Drawable>?) {
        view.background = resource
    }
}
