/*
 * A settings row that uses the preference_app_info layout; each time the row is bound, it loads
 * the Pretendard Black font from assets and applies it to the typo and version text views.
 */
package net.zalnovan.sogangassist.preference

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.TextView
import androidx.preference.Preference
import androidx.preference.PreferenceViewHolder
import net.zalnovan.sogangassist.R

class AppInfoPreference(context: Context, attrs: AttributeSet) :
    Preference(context, attrs) {
    init {
        layoutResource = R.layout.preference_app_info
    }

    override fun onBindViewHolder(holder: PreferenceViewHolder) {
        super.onBindViewHolder(holder)
        // The font file is read again on every bind.
        val typeface = Typeface.createFromAsset(context.assets, "fonts/Pretendard-Black.otf")
        (holder.findViewById(R.id.typo) as TextView).typeface = typeface
        (holder.findViewById(R.id.version) as TextView).typeface = typeface
    }
}
