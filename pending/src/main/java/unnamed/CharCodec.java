package unnamed;

public final class CharCodec extends TripletEncoder {

	@Override
	public int getBlockSize() {
		return 3;
	}

	@Override
	public void encode(EncoderContext context) {
		StringBuilder buffer = new StringBuilder();
		while (context.hasMoreCharacters()) {
			char c = context.getCurrentChar();
			context.pos++;
			encodeChar(c, buffer);
			if (buffer.length() % 3 == 0) {
				writeNextTriplet(context, buffer);
				if (EncodingHelper.lookAheadTest(context.getMessage(), context.pos, getBlockSize()) !=
					getBlockSize()) {
					// The look-ahead picked another encoding: switch back to encoding 0
					context.switchEncoding(0);
					break;
				}
			}
		}
		finishEncoding(context, buffer);
	}

	@Override
	public int encodeChar(char c, StringBuilder out) {
		switch (c) {
		case '\r':
			out.append('\u0000');
			break;
		case '*':
			out.append('\u0001');
			break;
		case '>':
			out.append('\u0002');
			break;
		case ' ':
			out.append('\u0003');
			break;
		default:
			if (c >= '0' && c <= '9') {
				out.append((char) (c - 44));
			} else if (c >= 'A' && c <= 'Z') {
				out.append((char) (c - 51));
			} else {
				EncodingHelper.illegalCharacter(c);
			}
		}
		return 1;
	}

	@Override
	public void finishEncoding(EncoderContext context, StringBuilder buffer) {
		context.updateSymbolInfo();
		int available = (context.getSymbolInfo().getDataCapacity() - context.getCodewordCount()) ;
		int count = buffer.length();
		context.pos-=count;
		if (context.getRemainingCharacters() > 1 || available > 1 || context.getRemainingCharacters() != available) {
			context.writeCodeword('\u00fe');
		}
		if (context.getNewEncoding() < 0) {
			context.switchEncoding(0);
		}
	}
}
