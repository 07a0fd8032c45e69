/*
 * Forwards every profile click with its ValnoRen to the holder's executeProfileClick method.
 */
package app.home.view

import app.brand.ValnoRen

/**
 * 홈탭 추천피드 프로필 클릭 콜백.
 */
internal class ProfileClickAction(
    private val holder: HomeRecommValnoRenViewHolder
) : (ValnoRen) -> Unit {

    override fun invoke(valnoRen: ValnoRen) {
        holder.executeProfileClick(valnoRen)
    }
}
