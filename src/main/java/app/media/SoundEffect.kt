package app.media

import com.lanvetra.liedetector.brokenscreen.prankguys.R

/**
 * The gun simulator's sounds (res/raw): one shot per gun, the grenades' blast, the click of an
 * empty magazine and the reload. soundId is the pool id once loaded, -1 before.
 */
enum class SoundEffect(val res: Int) {
    Ak47(R.raw.gun_ak47),
    Ump45(R.raw.gun_ump45),
    Awp(R.raw.gun_awp),
    DesertEagle(R.raw.gun_desert_eagle),
    Negev(R.raw.gun_negev),
    P90(R.raw.gun_p90),
    Mp5(R.raw.gun_mp5),
    Usp(R.raw.gun_usp),
    Gatling(R.raw.gun_gatling),
    DeGold(R.raw.gun_de_gold),
    M4a4(R.raw.gun_m4a4),
    M762(R.raw.gun_m762),
    Kar98k(R.raw.gun_kar98k),
    Scar20s(R.raw.gun_scar20s),
    Hk416(R.raw.gun_hk416),
    M1014(R.raw.gun_m1014),
    BombBlast(R.raw.gun_bomb_blast),
    EmptyMagazine(R.raw.gun_empty_magazine),
    Reload(R.raw.gun_reload);

    var soundId = -1
}
