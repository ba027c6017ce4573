package listener

/**
 * Listener a host registers on the whiteboard view through setTMBoardViewListener; the view
 * calls none of its members yet.
 */
interface TMBoardViewListener
