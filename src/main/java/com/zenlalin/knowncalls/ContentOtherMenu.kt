package com.zenlalin.knowncalls

/** An item of the information tab: the resource ids of its title, image and description. */
data class ContentOtherMenu(val title: Int, val image: Int, val description: Int)
