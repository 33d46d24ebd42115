/*
 * Routes an edge input to a Segment through five shared EdgeRouter instances held in the companion
 * object. direct anchors the start at its start position and the end at its end position, and
 * marks the segment crossed only in CROSSED mode. directFinished runs direct and then finishRoute.
 * rightEdge and leftEdge hand the input to offsetRoute with the matching offset function.
 * conditional builds on the input's previous segment, or falls back to rightEdge when there is
 * none.
 */
package unnamed

/**
 * Calculates an edge route for an input.
 */
internal fun interface EdgeRouter {
    fun route(input: EdgeInput): Segment

    companion object {
        val direct: EdgeRouter = EdgeRouter {
            directRoute(it)
        }

        val directFinished: EdgeRouter = EdgeRouter {
            finishDirect(it)
        }

        val rightEdge: EdgeRouter = EdgeRouter {
            applyOffset(it,RightEdgeOffset.instance)
        }

        val leftEdge: EdgeRouter = EdgeRouter {
            applyOffset(it, LeftEdgeOffset.instance)
        }

        val conditional: EdgeRouter = EdgeRouter {
                conditionalRoute(it)
        }

        private fun directRoute(input: EdgeInput): Segment =
            Segment(
                input.start.pointAt(input.start.startPosition()),
                input.end.pointAt(input.end.endPosition()),
                input.crossMode() == CrossMode.CROSSED
            )

        private fun finishDirect(input: EdgeInput): Segment =
            direct.route(input).finishRoute(input)

        private fun applyOffset(input: EdgeInput,offset: OffsetFunction) = input.offsetRoute(offset)

        private fun conditionalRoute(input: EdgeInput): Segment {
            // With no previous segment there is nothing to keep, so the whole route comes from
            // rightEdge.
            val segment = input.segment ?: return input.let { rightEdge.route(it) }
            val startSource: Segment.Anchor
            val endSource: Segment.Anchor
            val startRoute: Segment.Anchor
            val endRoute: Segment.Anchor

            // Only the side the input moves is offset; the other side is kept from the previous segment.
            if (input.isStart) {
                startSource = segment.start
                endSource = segment.end
                startRoute = input.offsetEdge(input.start, startSource)
                endRoute = endSource
            } else {
                startSource = segment.start
                endSource = segment.end
                startRoute = startSource
                endRoute = input.offsetEdge(input.end, endSource)
            }

            // If offsetEdge gave back anchors equal to the old ones, the previous segment is
            // returned as it is and finishRoute is skipped.
            if (startRoute == startSource && endRoute == endSource) return segment

            // In COLLAPSED mode the direction decides, so a start at 12 and an end at 5 give
            // crossed = true, while 5 and 12 give false.
            val crossed = input.crossMode() == CrossMode.CROSSED ||
                (input.crossMode() == CrossMode.COLLAPSED && startRoute.position > endRoute.position)

            return Segment(startRoute, endRoute, crossed).finishRoute(input)
        }
    }
}
