package com.miralix.livebart.ui.livemap

import android.animation.ObjectAnimator
import android.graphics.Path
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import com.miralix.livebart.R
import com.miralix.livebart.model.Map.AnimateInfo
import com.miralix.livebart.model.Map.Coordinates
import com.miralix.livebart.model.Map.LiveMap
import com.miralix.livebart.model.Map.ZoomableRelativeLayout

/**
 * Shows one line's map image and animates a train icon for each AnimateInfo. Only "orange",
 * "yellow", "red", "blue" and "green" draw anything; any other color leaves the image empty, as
 * it is for a fragment that the framework re-creates with no arguments.
 */
class LineMapFragment() : Fragment() {

    private lateinit var liveMap: LiveMap
    private var color = ""

    constructor(liveMap: LiveMap, color: String) : this() {
        this.liveMap = liveMap
        this.color = color
    }

    /**
     * Half of this (30 px) is subtracted from both axes of every converted coordinate.
     */
    private var TOP_PADDING = 60f

    private lateinit var lineImageView : ImageView
    private var width = 0 // Measured width of the line image
    private var height = 0 // Measured height of the line image
    private var realWidth = 0f // Map line width in pixels
    private var realHeight = 0f // Map line height in pixels
    private var colorTrainIcon = 0
    private lateinit var coordList: List<AnimateInfo>
    private lateinit var relLayout : ZoomableRelativeLayout


    // Inflate layout of the fragment then assign to a imageview instance variable,
    // then draw the trains for the selected line color
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val view = inflater.inflate(R.layout.fragment_map_image, container, false)
        lineImageView = view.findViewById(R.id.line_img)
        relLayout = view.findViewById(R.id.mapImageFragment)

        when(color) {
            "orange" -> {
                drawAnimatedTrains(liveMap.orangeLine, R.drawable.ic_line_orange, R.drawable.ic_train_orange)
            }
            "yellow" -> {
                drawAnimatedTrains(liveMap.yellowLine, R.drawable.ic_line_yellow, R.drawable.ic_train_yellow)
            }
            "red" -> {
                drawAnimatedTrains(liveMap.redLine, R.drawable.ic_line_red, R.drawable.ic_train_red)
            }
            "blue" -> {
                drawAnimatedTrains(liveMap.blueLine, R.drawable.ic_line_blue, R.drawable.ic_train_blue)
            }
            "green" -> {
                drawAnimatedTrains(liveMap.greenLine, R.drawable.ic_line_green, R.drawable.ic_train_green)
            }
        }

        return view
    }

    // Shows the line image and adds the trains once the image has been laid out
    private fun drawAnimatedTrains(coordinatesList: List<AnimateInfo>, line: Int, trainIcon: Int) {
        colorTrainIcon = trainIcon
        coordList = coordinatesList
        setRealSize()
        lineImageView.setImageResource(line)

        // Width and height are 0 until the image is laid out, so the trains are placed from the
        // first layout pass.
        val vto = lineImageView.viewTreeObserver
        if (vto.isAlive) {
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    // The listener removes itself first so later layout passes do not add a second
                    // set of trains.
                    lineImageView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    width = lineImageView.width
                    height = lineImageView.height //height is ready
                    addTrains()
                }
            })
        }
    }


    /**
     * Reference size of the map in pixels, 374x561 dp. On a density of 2.0 this gives 748x1122 px.
     */
    private fun setRealSize() {
        realWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 374f,
            resources.displayMetrics)
        realHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 561f,
            resources.displayMetrics)
    }

    // Add trains to layout, animate the train, with the given (x,y)
    // coordinates
    private fun addTrains() {
        Coordinates().redCoords
        for (coord in coordList) {
            // Add a view/layout of train icon to the line
            val newTrain = ImageView(context)
            val params = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            newTrain.setImageResource(colorTrainIcon)
            relLayout.addView(newTrain, params)

            val path = Path()
            path.moveTo(convertToPixel(coord.xCoord, true),
                convertToPixel(coord.yCoord, false))

            path.lineTo(convertToPixel(coord.toStationX, true),
                convertToPixel(coord.toStationY, false))
            // Animate the train
            val animator = ObjectAnimator.ofFloat(newTrain, View.X, View.Y, path)
            // Minutes to milliseconds, for example 2.5 min gives 150000 ms.
            animator.duration = (coord.mins*60000).toLong()

            animator.start()
        }

    }

    /**
     * Converts a dp map coordinate to a pixel position in the measured image. For example, at
     * density 2.0 with a measured height of 561 and width of 748, the scale is 561/1122 = 0.5 and
     * the horizontal offset is (748 - 374)/2 = 187. A coordinate of 100 dp becomes 200 px, minus
     * 30 gives 170. As X that is 187 + 85 = 272, and as Y it is 85.
     */
    private fun convertToPixel(coordinate: Float, isX: Boolean): Float {
        val scaleHeight: Float
        val scaleWidth: Float
        val noScale: Boolean

        val px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, coordinate,
            resources.displayMetrics)

        val heightNorm = px - (TOP_PADDING / 2)

        if (height < realHeight) {
            scaleHeight = height / realHeight
            scaleWidth = scaleHeight
            noScale = false
        }
        else {
            scaleHeight = 0f
            scaleWidth = 0f
            noScale = true
        }

        val widthNorm: Float

        if(isX) {
            widthNorm = (width - realWidth * scaleWidth) / 2
            return if(noScale)
                heightNorm
            else
                (widthNorm + (heightNorm * scaleWidth))
        } else {
            return if(noScale)
                heightNorm
            else
                (heightNorm * scaleHeight)
        }
    }
}
