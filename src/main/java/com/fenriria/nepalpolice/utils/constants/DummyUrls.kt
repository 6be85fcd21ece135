package com.fenriria.nepalpolice.utils.constants

/**
 * Sample remote URLs for exercising media and link handling: one image per format, a PDF, and four
 * YouTube link shapes.
 */
object DummyUrls {
    const val HIGH_RES_IMAGE = "https://images.example/high_res_sample.jpeg"
    const val PDF = "https://www.ets.org/Media/Tests/GRE/pdf/gre_research_validity_data.pdf"
    const val JPEG = "https://dummyimage.com/300/09f/fff.jpeg"
    const val PNG = "https://dummyimage.com/300/09f/fff.png"
    const val JPG = "https://www.learningcontainer.com/wp-content/uploads/2020/07/Large-Sample-Image-download-for-Testing.jpg"
    const val GIF = "https://dummyimage.com/300/09f/fff.gif"
    const val SVG = "https://dummyimage.com/300/09f/fff.svg"
    const val WEBP = "https://dummyimage.com/300/09f/fff.webp"

    /**
     * The YouTube links cover the watch?v= form, watch with an &t= start offset, the youtu.be
     * short form, and short form with ?t= offset.
     */
    const val YOUTUBE_LINK_1 = "https://www.youtube.com/watch?v=DzrTLYG9VsY"
    const val YOUTUBE_LINK_2 = "https://www.youtube.com/watch?v=OvPMQKtz5nk&t=23s"
    const val YOUTUBE_LINK_3 = "https://youtu.be/DzrTLYG9VsY"
    const val YOUTUBE_LINK_4 = "https://youtu.be/DzrTLYG9VsY?t=17"
}
