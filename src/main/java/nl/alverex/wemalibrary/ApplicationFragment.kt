package nl.alverex.wemalibrary

import androidx.fragment.app.Fragment

/** Base of the app's screens */
open class ApplicationFragment : Fragment()
