/*
 * Home cards are GameCardBinding and favourite cards ActionCardBinding. The aliases add no types
 * of their own.
 */
package parkour.games.master.databinding

import app.ui.binding.ActionCardBinding
import app.ui.binding.GameCardBinding

// The adapters name the grid item bindings as view binding would generate them from their layouts.
typealias HomeGridItemBinding = GameCardBinding
typealias FavGridItemBinding = ActionCardBinding
