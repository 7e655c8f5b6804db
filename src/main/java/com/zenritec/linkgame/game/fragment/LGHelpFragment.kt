package com.zenritec.linkgame.game.fragment

import androidx.fragment.app.Fragment

/**
 * 帮助页. Only LGMainActivity's unused enterHelpPage names it, so it has no content yet.
 */
class LGHelpFragment : Fragment()
