#!/usr/bin/env python3
"""Stand-in for the app's API server, which can't be had here: serves the config, the home pages
and the module lists from data.json, and placeholder.png for every image. Port 8089: api_base_url"""
import json, os
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = json.load(open(os.path.join(HERE, 'data.json'), encoding='utf-8'))


def items(filter_, count=None):
    titles = DATA['modules'][filter_]['items'][:count]
    return [{'title': t, 'cover': 'img/%s%d.png' % (filter_, i)} for i, t in enumerate(titles)]


def home(section):
    def page(q):
        menu, page, size = DATA['home'][section][q['code']], int(q.get('page', 1)), int(q.get('page_size', 3))
        return {'banner': DATA['banner'], 'buttons': menu.get('buttons'),
                'block': [dict(b, items=items(b['filter'], 3)) for b in menu['block'][(page - 1) * size:page * size]]}
    return page


def module(q):
    return dict(DATA['modules'][q['filter']], items=items(q['filter']))


ROUTES = {'system/info': lambda q: DATA['info'], 'comics/home': home('comics'), 'novel/home': home('novel'), 'movie/home': home('movie'),
          'comics/module': module, 'comics/block': module, 'comics/day': module, 'movie/module': module}


class Handler(BaseHTTPRequestHandler):
    def do_GET(self):
        url = urlparse(self.path)
        path = url.path.strip('/')
        if path.startswith('img/'):
            body, kind = open(os.path.join(HERE, 'placeholder.png'), 'rb').read(), 'image/png'
        else:
            try:
                data = ROUTES[path]({k: v[0] for k, v in parse_qs(url.query).items()})
            except (KeyError, ValueError):
                return self.send_error(404)
            body = json.dumps(data, ensure_ascii=False).replace('"img/', '"http://%s/img/' % self.headers['Host'])
            body, kind = body.encode(), 'application/json; charset=utf-8'
        self.send_response(200)
        self.send_header('Content-Type', kind)
        self.end_headers()
        self.wfile.write(body)

    def log_message(self, *args):
        pass


ThreadingHTTPServer(('127.0.0.1', 8089), Handler).serve_forever()
