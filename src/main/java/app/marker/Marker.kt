package app.marker

/**
 * @description: 标记接口
 */
interface Marker
