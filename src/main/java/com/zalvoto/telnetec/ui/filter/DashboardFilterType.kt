/*
 * Values a dashboard filter can select: K levels, difficulty, country, kids, bridges, or NONE.
 */
package com.zalvoto.telnetec.ui.filter

enum class DashboardFilterType {
    K1, K2, K3, K4, K5, K6,
    MORE_EASY, MORE_DIFFICULT,
    IN_SPAIN, IN_FRANCE, IN_ITALY, IN_GERMANY, IN_ANDORRA, IN_SWISS, IN_PORTUGAL,
    FOR_KIDS,
    WITH_BRIDGES,
    NONE,
}
