package com.dorvodor.photographertools.common.simulate

/**
 * A layer of a [ViewFinder] (sky, stars, ground, finder lines ...): the finder redraws each visible
 * one when its frame moves or changes size.
 */
interface ViewFinderLayer
